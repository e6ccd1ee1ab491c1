package com.obratia.verdict

/**
 * Holds no state; the lookup table comes only from the companion function below.
 */
class Country {

    companion object {
        /**
         * Builds a new mutable map of two-letter uppercase codes to English names on every call,
         * so callers that look up often should keep the result. Lookups are case-sensitive: "de"
         * finds nothing, while "DE" gives "Germany". A code not in the table returns null from
         * get. The trailing comment on each entry is the German name and is not stored.
         */
        fun twoLetterCodeMap(): HashMap<String, String> {

            // Each caller gets its own copy, so a caller's put or remove never affects other
            // callers.
            var map: HashMap<String, String> = HashMap<String, String>()
            map.put("AD", "Andorra") // Andorra
            map.put("AE", "United Arab Emirates") // Vereinigte Arabische Emirate
            map.put("AF", "Afghanistan") // Afghanistan
            map.put("AG", "Antigua and Barbuda") // Antigua und Barbuda
            map.put("AI", "Anguilla") // Anguilla
            map.put("AL", "Albania") // Albanien
            map.put("AM", "Armenia") // Armenien
            map.put("AN", "Netherland Antilles") // Niederländische Antillen
            map.put("AO", "Angola") // Angola
            map.put("AQ", "Antarctica") // Antarctis
            map.put("AR", "Argentina") // Argentinien
            map.put("AS", "American Samoa") // Amerikanische Samoa
            map.put("AT", "Austria") // Österreich
            map.put("AU", "Australia") // Australien
            map.put("AW", "Aruba") // Aruba
            map.put("AZ", "Azerbaijan") // Aserbaidschan
            map.put("BA", "Bosnia- Herzegovina") // Bosnien-Herzegowina
            map.put("BB", "Barbados") // Barbados
            map.put("BD", "Bangladesh") // Bangladesch
            map.put("BE", "Belgium") // Belgien
            map.put("BF", "Burkina Faso") // Burkina Faso
            map.put("BG", "Bulgaria") // Bulgarien
            map.put("BH", "Bahrain") // Bahrain
            map.put("BI", "Burundi") // Burundi
            map.put("BJ", "Benin") // Benin
            map.put("BM", "Bermuda") // Bermuda
            map.put("BN", "Brunei Darussalam") // Brunei Darussalam
            map.put("BO", "Bolivia") // Bolivien
            map.put("BR", "Brazil") // Brasilien
            map.put("BS", "Bahamas") // Bahamas
            map.put("BT", "Bhutan") // Bhutan
            map.put("BV", "Bouvet Island") // Bouvet Island
            map.put("BW", "Botswana") // Botsvana
            map.put("BY", "Belarus") // Weißrussland
            map.put("BZ", "Belize") // Belize
            map.put("CA", "Canada") // Kanada
            map.put("CC", "Cocos (Keeling) Islands") // Kokosinseln
            map.put("CF", "Central African Republic") // Zentralafrikanische Republik
            map.put("CG", "Congo") // Kongo
            map.put("CH", "Switzerland") // Schweiz
            map.put("CI", "Ivory Coast") // Elfenbeinküste
            map.put("CK", "Cook Islands") // Cook-Inseln
            map.put("CL", "Chile") // Chile
            map.put("CM", "Cameroon") // Kamerun
            map.put("CN", "China") // China
            map.put("CO", "Colombia") // Kolumbien
            map.put("CR", "Costa Rica") // Costa Rica
            // Entries marked obsolete stay in the table, so looking up such a code still gives a
            // name rather than null.
            map.put("CS", "Czechoslovakia (obsolete)") // Tschechoslowakei (ehem.)
            map.put("CU", "Cuba") // Kuba
            map.put("CV", "Cape Verde") // Kap Verde
            map.put("CX", "Christmas Island") // Weihnachtsinsel
            map.put("CY", "Cyprus") // Zypern
            map.put("CZ", "Czech Republic") // Tschechische Republik
            map.put("DE", "Germany") // Deutschland
            map.put("DJ", "Djibouti") // Dschibuti
            map.put("DK", "Denmark") // Dänemark
            map.put("DM", "Dominica") // Dominica
            map.put("DO", "Dominican Republic") // Dominikanische Republik
            map.put("DZ", "Algeria") // Algerien
            map.put("EC", "Ecuador") // Ecuador
            map.put("EE", "Estonia") // Estland
            map.put("EG", "Egypt") // Ägypten
            map.put("EH", "Western Sahara") // Westsahara
            map.put("ER", "Eritrea") // Eritrea
            map.put("ES", "Spain") // Spanien
            map.put("ET", "Ethiopia") // Äthiopien
            map.put("FI", "Finland") // Finnland
            map.put("FJ", "Fiji") // Fidschi
            map.put("FK", "Falkland Isl.( Malvinas)") // Falkland Inseln (Malv.)
            map.put("FM", "Micronesia") // Mikronesien
            map.put("FO", "Faroe Islands") // Färöer
            map.put("FR", "France") // Frankreich
            // "FX" is a separate key from "FR", so the two codes give different names.
            map.put("FX", "France (Europe only)") // Frankreich (nur in Europa)
            map.put("GA", "Gabon") // Gabon
            // Both "GB" here and "UK" further down are keys, so either code resolves to a name.
            map.put("GB", "Great Britain (UK)") // Großbritannien (UK)
            map.put("GD", "Grenada") // Grenada
            map.put("GE", "Georgia") // Georgia
            map.put("GF", "Guyana (Fr.)") // Guyana (Frz.)
            map.put("GH", "Ghana") // Ghana
            map.put("GI", "Gibraltar") // Gibraltar
            map.put("GL", "Greenland") // Grönland
            map.put("GM", "Gambia") // Gambia
            map.put("GN", "Guinea") // Guinea
            map.put("GP", "Guadeloupe (Fr.)") // Guadeloupe (Frz.)
            map.put("GQ", "Equatorial Guinea") // Äquatorialguinea
            map.put("GR", "Greece") // Griechenland
            map.put("GS", "South Georgia & South Sandwich Islands") // Südliche Sandwich-Insel
            map.put("GT", "Guatemala") // Guatemala
            map.put("GU", "Guam (US)") // Guam (USA)
            map.put("GW", "Guinea Bissau") // Guinea Bissau
            map.put("GY", "Guyana") // Guyana
            map.put("HK", "Hong Kong") // Hongkong
            map.put("HM", "Heard & McDonald Islands") // Heard und McDonald-Inseln
            map.put("HN", "Honduras") // Honduras
            map.put("HR", "Croatia") // Kroatien
            map.put("HT", "Haiti") // Haiti
            map.put("HU", "Hungary") // Ungarn
            map.put("ID", "Indonesia") // Indonesien
            map.put("IE", "Ireland") // Irland
            map.put("IL", "Israel") // Israel
            map.put("IN", "India") // Indien
            map.put("IO", "British Indian Ocean Terr.") // Britisches Territorium im Indischen Ozean
            map.put("IQ", "Iraq") // Irak
            map.put("IR", "Iran") // Iran
            map.put("IS", "Iceland") // Island
            map.put("IT", "Italy") // Italien
            map.put("JM", "Jamaica") // Jamaika
            map.put("JO", "Jordan") // Jordanien
            map.put("JP", "Japan") // Japan
            map.put("KE", "Kenya") // Kenia
            map.put("KG", "Kyrgyz Republic") // Kyrgistan
            map.put("KH", "Cambodia") // Kambodscha
            map.put("KI", "Kiribati") // Kiribati
            map.put("KM", "Comoros") // Komoren
            map.put("KN", "St. Kitts Nevis Anguilla") // St. Kitts Nevis Anguilla
            map.put("KP", "Korea (North)") // Korea (Nord)
            map.put("KR", "Korea (South)") // Korea (Süd)
            map.put("KW", "Kuwait") // Kuwait
            map.put("KY", "Cayman Islands") // Kaiman Inseln
            map.put("KZ", "Kazachstan") // Kasachstan
            map.put("LA", "Laos") // Laos
            map.put("LB", "Lebanon") // Libanon
            map.put("LC", "Saint Lucia") // St. Lucia
            map.put("LI", "Liechtenstein") // Liechtenstein
            map.put("LK", "Sri Lanka") // Sri Lanka
            map.put("LR", "Liberia") // Liberia
            map.put("LS", "Lesotho") // Lesotho
            map.put("LT", "Lithuania") // Litauen
            map.put("LU", "Luxembourg") // Luxemburg
            map.put("LV", "Latvia") // Lettland
            map.put("LY", "Libya") // Libyen
            map.put("MA", "Morocco") // Marokko
            map.put("MC", "Monaco") // Monaco
            map.put("MD", "Moldova") // Moldawien
            map.put("MG", "Madagascar") // Madagaskar
            map.put("MH", "Marshall Islands") // Marshallinseln
            map.put("MK", "Macedonia (prev. Yug.)") // Mazedonien (ehem. Jug.)
            map.put("ML", "Mali") // Mali
            map.put("MM", "Myanmar") // Myanmar
            map.put("MN", "Mongolia") // Mongolei
            map.put("MO", "Macau") // Macao
            map.put("MP", "Northern Mariana Islands") // Nördliche Marianen
            map.put("MQ", "Martinique (Fr.)") // Martinique (Frz.)
            map.put("MR", "Mauritania") // Mauretanien
            map.put("MS", "Montserrat") // Montserrat
            map.put("MT", "Malta") // Malta
            map.put("MU", "Mauritius") // Mauritius
            map.put("MV", "Maldives") // Malediven
            map.put("MW", "Malawi") // Malawi
            map.put("MX", "Mexico") // Mexiko
            map.put("MY", "Malaysia") // Malaysia
            map.put("MZ", "Mozambique") // Mosambik
            map.put("NA", "Namibia") // Namibia
            map.put("NC", "New Caledonia Fr.") // Neukaledonien (Frz.)
            map.put("NE", "Niger") // Niger
            map.put("NF", "Norfolk Island") // Norfolkinsel
            map.put("NG", "Nigeria") // Nigeria
            map.put("NI", "Nicaragua") // Nicaragua
            map.put("NL", "Netherlands") // Niederlande
            map.put("NO", "Norway") // Norwegen
            map.put("NP", "Nepal") // Nepal
            map.put("NR", "Nauru") // Nauru
            map.put("NU", "Niue") // Niue
            map.put("NZ", "New Zealand") // Neuseeland
            map.put("OM", "Oman") // Oman
            map.put("PA", "Panama") // Panama
            map.put("PE", "Peru") // Peru
            map.put("PF", "Polynesia (Fr.)") // Polynesien (Frz.)
            map.put("PG", "Papua New Guinea") // Papua-Neuguinea
            map.put("PH", "Philippines") // Philippinen
            map.put("PK", "Pakistan") // Pakistan
            map.put("PL", "Poland") // Polen
            map.put("PM", "St. Pierre & Miquelon") // St. Pierre und Miquelon
            map.put("PN", "Pitcairn") // Pitcairn
            map.put("PR", "Puerto Rico (US)") // Puerto Rico (USA)
            map.put("PT", "Portugal") // Portugal
            map.put("PW", "Palau") // Palau
            map.put("PY", "Paraguay") // Paraguay
            map.put("QA", "Qatar") // Katar
            map.put("RE", "Reunion (Fr.)") // Reunion (Frz.)
            map.put("RO", "Romania") // Rumänien
            map.put("RU", "Russian Federation") // Russische Föderation
            map.put("RW", "Rwanda") // Ruanda
            map.put("SA", "Saudi Arabia") // Saudi-Arabien
            map.put("SB", "Solomon Islands") // Salomonen
            map.put("SC", "Seychelles") // Seychellen
            map.put("SD", "Sudan") // Sudan
            map.put("SE", "Sweden") // Schweden
            map.put("SG", "Singapore") // Singapur
            map.put("SH", "St. Helena") // St. Helena
            map.put("SI", "Slovenia") // Slowenien
            map.put("SJ", "Svalbard& Jan Mayen Islands") // Svalbard und Jan Mayen
            map.put("SK", "Slovakia (Slovak Republic)") // Slowakei (Slowakische Republik)
            map.put("SL", "Sierra Leone") // Sierra Leone
            map.put("SM", "San Marino") // San Marino
            map.put("SN", "Senegal") // Senegal
            map.put("SO", "Somalia") // Somalia
            map.put("SR", "Suriname") // Surinam
            map.put("ST", "St. Tome and Principe") // São Tomé und Príncipe
            map.put("SU", "Soviet Union (obsolete)") // Sowjetunion (ehem.)
            map.put("SV", "El Salvador") // El Salvador
            map.put("SY", "Syria") // Syrien
            map.put("SZ", "Swaziland") // Swasiland
            map.put("TC", "Turks & Caicos Islands") // Turks- und Caicosinseln
            map.put("TD", "Chad") // Tschad
            map.put("TF", "French Southern Territory") // Französische Süd-Territorien
            map.put("TG", "Togo") // Togo
            map.put("TH", "Thailand") // Thailand
            map.put("TJ", "Tadjikistan") // Tadschikistan
            map.put("TK", "Tokelau") // Tokelau
            map.put("TM", "Turkmenistan") // Turkmenistan
            map.put("TN", "Tunisia") // Tunesien
            map.put("TO", "Tonga") // Tonga
            map.put("TP", "East Timor") // Osttimor
            map.put("TR", "Turkey") // Türkei
            map.put("TT", "Trinidad Tobago") // Trinidad und Tobago
            map.put("TV", "Tuvalu") // Tuvalu
            map.put("TW", "Taiwan") // Taiwan
            map.put("TZ", "Tanzania") // Tansania
            map.put("UA", "Ukraine") // Ukraine
            map.put("UG", "Uganda") // Uganda
            map.put("UK", "United Kingdom") // Vereinigtes Königreich
            map.put("UM", "US Minor outlying Islands") // Kleinere Amerikanische Überseeinseln
            map.put("US", "United States") // Vereinigte Staaten
            map.put("UY", "Uruguay") // Uruguay
            map.put("UZ", "Uzbekistan") // Usbekistan
            map.put("VA", "Vatican City State") // Vatikanstadt
            map.put("VC", "St. Vincent& Grenadines") // St. Vincent und die Grenadinen
            map.put("VE", "Venezuela") // Venezuela
            map.put("VG", "VirginIslands (GB)") // Jungferninseln (GB)
            map.put("VI", "Virgin Islands (US)") // Jungferninseln (USA)
            map.put("VN", "Vietnam") // Vietnam
            map.put("VU", "Vanuatu") // Vanuatu
            map.put("WF", "Wallis & Futuna Islands") // Wallis und Futuna
            map.put("WS", "Samoa") // Samoa
            map.put("YE", "Yemen") // Jemen
            map.put("YT", "Mayotte") // Mayotte
            map.put("YU", "Yugoslavia (obsolete)") // Jugoslawien (ehem.)
            map.put("ZA", "South Africa") // Südafrika
            map.put("ZM", "Zambia") // Sambia
            map.put("ZR", "Zaire") // Zaire
            map.put("ZW", "Zimbabwe") // Simbabwe

            return map
        }
    }
}

/*
 * Formats text on the database step: dates typed as MM/DD/YYYY, those dates turned into ISO dates
 * for sending, and ID numbers shaped by their type.
 */
package com.jalrador.sdk.inquiry.database

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object DatabaseTextFormat {

  object DateFormat {
    private const val PATTERN = "MM/dd/yyyy"

    /**
     * A new SimpleDateFormat is made on each call, since one instance holds mutable state.
     * Locale.US fixes the output whatever the device locale.
     */
    fun format(date: Date): String = SimpleDateFormat(PATTERN, Locale.US).format(date)

    /**
     * Keeps up to eight digits of what was typed and puts the slashes of MM/DD/YYYY between them.
     */
    fun formatDateInput(input: String): String {
      val digits = input.filter { it.isDigit() }.take(8)
      return buildString {
        digits.forEachIndexed { index, c ->
          if (index == 2 || index == 4) append('/')
          append(c)
        }
      }
    }

    /**
     * The date as YYYY-MM-DD, or null when the text is not a whole valid date.
     */
    fun toIsoDate(text: String): String? = try {
      val parser = SimpleDateFormat(PATTERN, Locale.US).apply { isLenient = false }
      // Non-lenient parsing rejects "02/30/2020", and the length check rejects short forms such as
      // "2/3/2020". "12/25/2020" becomes "2020-12-25".
      if (text.length != PATTERN.length) null
      else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parser.parse(text)!!)
    } catch (e: ParseException) {
      null
    }
  }

  object IdNumberFormat {
    /**
     * A social security number is shown as ###-##-####, its last four as ####; other numbers keep
     * their letters and digits only.
     */
    fun formatIdNumberInput(input: String, type: String): String = when (type) {
      "ssn" -> {
        val digits = input.filter { it.isDigit() }.take(9)
        buildString {
          digits.forEachIndexed { index, c ->
            if (index == 3 || index == 5) append('-')
            append(c)
          }
        }
      }
      "ssn_last4" -> input.filter { it.isDigit() }.take(4)
      else -> input.filter { it.isLetterOrDigit() }.uppercase().take(20)
    }
  }
}

/*
 * Gson model for a contact whose JSON keys are mapped by SerializedName; only name is non-null.
 */
package com.obratia.verdict.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Contacts {

    /**
     * Expose matters only when Gson is built to exclude fields lacking that annotation.
     */
    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("mobile_no")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("img_url")
    @Expose
    var imgUrl: String? = null
}

package com.jalrador.sdk.inquiry.selfie

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue

// Resolves a theme attribute that is looked up by its name.
fun Context.resourceFromAttr(attrName: String): TypedValue {
    // An unknown name yields id 0, so the returned TypedValue keeps type 0.
    @SuppressLint("DiscouragedApi")
    val attrResId = resources.getIdentifier(attrName, "attr", packageName)
    return TypedValue().also { theme.resolveAttribute(attrResId, it, true) }
}

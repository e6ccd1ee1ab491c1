/*
 * Resolves a theme attribute, looked up by name, against the context's current theme.
 */
package com.jalrador.sdk.inquiry.internal

import android.content.Context
import android.util.TypedValue

internal fun Context.resourceFromAttr(attrName: String): TypedValue {
  val id = resources.getIdentifier(attrName, "attr", packageName)
  val value = TypedValue()
  // Passing true follows references to the final value; an unknown name gives id 0 and leaves the
  // returned value unset.
  theme.resolveAttribute(id, value, true)
  return value
}

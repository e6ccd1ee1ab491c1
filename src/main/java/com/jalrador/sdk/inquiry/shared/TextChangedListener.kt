/*
 * Keeps at most one watcher per edit field from this function, so repeated calls replace the
 * callback instead of stacking watchers.
 */
package com.jalrador.sdk.inquiry.shared

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.WeakHashMap

/**
 * Weak keys let an edit field that is no longer used be collected together with its watcher.
 */
private val watchers = WeakHashMap<EditText, TextWatcher>()

/**
 * Replaces the listener set by an earlier call, so each rendering reports to its own callback.
 */
fun EditText.setTextChangedListener(listener: (String) -> Unit) {
  // Without this removal, every call would add one more watcher, and each edit would reach all the
  // earlier callbacks as well.
  watchers.remove(this)?.let { removeTextChangedListener(it) }
  val watcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
      // A null text is reported as an empty string.
      listener(s?.toString().orEmpty())
    }
  }
  watchers[this] = watcher
  addTextChangedListener(watcher)
}

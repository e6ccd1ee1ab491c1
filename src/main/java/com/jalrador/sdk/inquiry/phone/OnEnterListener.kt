/*
 * Extension that runs a callback when Enter is released on a TextView, consuming that key event.
 */
package com.jalrador.sdk.inquiry.phone

import android.view.KeyEvent
import android.widget.TextView

fun TextView.setOnEnterListener(onEnter: () -> Unit) {
  setOnKeyListener { _, code, event ->
    when {
      code == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP -> {
        onEnter()
        true
      }
      else -> false
    }
  }
}

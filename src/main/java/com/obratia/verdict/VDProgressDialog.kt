/*
 * A blocking loading dialog styled by LoadingDialogTheme, with the dialog_progress layout as its
 * content.
 */
package com.obratia.verdict

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.obratia.verdict.databinding.DialogProgressBinding

/**
 * A spinner over a transparent window that blocks the screen while work is in progress. It stays
 * until the owner dismisses it; back and outside taps do not close it.
 */
class VDProgressDialog(context: Context) : Dialog(context, R.style.LoadingDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be requested before setContentView, which Android enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).root)
        // A transparent background removes the default dialog frame, so only the layout's own
        // content shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both off, only a dismiss call from the owner closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

/*
 * Provides a top-level helper that shows a dismissible dialog with a given message and one OK
 * button, exposed to Java callers as LoginWithEmailActivityKt.
 */
@file:JvmName("LoginWithEmailActivityKt")

package com.obratia.verdict.login

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.obratia.verdict.R

fun displayErrorDialog(context: Context, errorMessage: String) {
    (AlertDialog.Builder(context, R.style.AlertDialogTheme)).apply<AlertDialog.Builder> {
        this.setMessage(errorMessage)
        .setNegativeButton("OK", (object: DialogInterface.OnClickListener {
            override public fun onClick(dialog: DialogInterface, id: Int) {
                dialog.dismiss()
            }
        } as DialogInterface.OnClickListener))
        // The dialog is created and shown at once, so context must be able to host a window.
        var dialog = this.create()
        dialog.show()
    }
}

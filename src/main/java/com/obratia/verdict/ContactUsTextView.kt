/*
 * A text view that, when tapped, opens the contact-support link from the app's resources with an
 * ACTION_VIEW intent. If no app can handle the link, it shows a short toast instead.
 */
package com.obratia.verdict

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView

/**
 * A support line that opens the contact page when tapped.
 */
class ContactUsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Text set in the layout XML is kept, and only a view with no text gets the default label.
        if (text.isNullOrEmpty()) {
            setText(R.string.support)
        }
        setOnClickListener {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's context is not an
                // Activity.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.contact_support_url)))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.no_email_client), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

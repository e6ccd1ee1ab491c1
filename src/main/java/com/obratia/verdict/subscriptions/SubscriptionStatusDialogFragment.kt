/*
 * Shows a full-screen dialog whose content is a Compose SubscriptionStatusPage on a white surface.
 * It passes the page the login shared preferences and a callback that dismisses the dialog. The
 * preferences are fetched in onViewCreated, and the window's size, animation and status bar color
 * are set in onStart, once the dialog window exists.
 */
package com.obratia.verdict.subscriptions

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obratia.verdict.R
import com.obratia.verdict.helper.Util
import unnamed.SubscriptionStatusPage

class SubscriptionStatusDialogFragment : DialogFragment() {
    var sharedPreferences: SharedPreferences? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with a plain transaction, so if the commit throws
        // IllegalStateException, such as after the host has saved its state, the dialog is just
        // not shown.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (ex: IllegalStateException) {
            // Do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VerdictTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.windowAnimations = R.style.DialogAnimation
            // Stretches the dialog window to fill the screen instead of its theme's default size.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            statusBarColor = resources.getColor(R.color.background_color_black)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        sharedPreferences = context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val view = ComposeView(context).apply {
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = Color.White
                    ) {
                        // sharedPreferences is read when this content lambda runs, not when
                        // onCreateView builds it.
                        SubscriptionStatusPage(
                            onSubmit = {
                                dismiss()
                            },
                            sharedPreferences
                        )
                    }
                }
            }
        }
        return view
    }
}

/*
 * Shows a full-screen, untitled dialog with a title, an HTML-formatted body and a close button.
 * The text comes either from the title and infoText fields set before showing, or from the
 * arguments bundle when title is still empty at view creation. In the bundle, a positive
 * stringResource id wins over the literal infoText. onCreateView resolves the text and
 * onViewCreated binds it, so the fields must be set before the view is created.
 */
package com.obratia.verdict

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obratia.verdict.databinding.FragmentDialogInfoBinding

class InfoDialogFragment : DialogFragment() {
    lateinit var binding: FragmentDialogInfoBinding
    var stringResource: Int = 0
    var infoText = ""
    var title = ""
    override fun show(manager: FragmentManager, tag: String?) {
        //Add the fragment directly and log instead of crashing on IllegalStateException
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d("UpdateEmail", "Exception", e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background lets the layout's own drawing replace the default dialog
        // frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            // Reapplied on every start so the window keeps the full-screen size.
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogInfoBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        // A non-empty title means the fields were set directly, and the arguments bundle is then
        // ignored entirely.
        if (title.isEmpty()) {
            arguments?.let {
                title = it.getString("title", "")
                stringResource = it.getInt("stringResource", 0)

                // Example: with stringResource 0 or absent, the body falls back to the infoText
                // argument, or to empty text.
                if (stringResource > 0) {
                    infoText = requireActivity().getString(stringResource)
                } else {
                    infoText = it.getString("infoText", "")
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        binding.title.text = title
        // HTML tags in infoText, such as bold or line breaks, are shown as styled text.
        binding.infoView.text = Html.fromHtml(infoText)

        binding.icClose.setOnClickListener {
            dismiss()
        }
    }
}

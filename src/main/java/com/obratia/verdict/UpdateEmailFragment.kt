/*
 * A full-screen dialog for changing the signed-in user's email. The field is prefilled from
 * DataManager's signed-in user. updateEmail validates the trimmed input locally, disables the
 * button and sends the address through DataManager. On success it publishes an
 * EmailConfirmationFragment that carries the address on RxBus and closes this dialog. On failure
 * it re-enables the button and shows the server's message under the field.
 */
package com.obratia.verdict

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obratia.verdict.databinding.FragmentUpdateEmailBinding
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

/**
 * Asks for a new email address. The server sends a code to it, and the confirmation screen takes
 * over.
 */
class UpdateEmailFragment : DialogFragment() {

    /**
     * Set in onCreateView and used by every later callback, so it must not be read before the view
     * exists.
     */
    lateinit var binding: FragmentUpdateEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VerdictTheme)
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions at MATCH_PARENT make the dialog window fill the screen. The window is
        // sized after super.onStart has run.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.setOnClickListener { dismiss() }
        binding.editEmailLayout.hint = getString(R.string.prompt_email)
        binding.buttonUpdate.text = getString(R.string.update_email)
        // Prefills only when a signed-in user with an email exists; otherwise the field stays
        // empty.
        DataManager.instance?.signedInUser?.email()?.let { binding.editEmail.setText(it) }
        binding.buttonUpdate.setOnClickListener { updateEmail() }
        AnalyticsManager(requireContext()).logEvent("view_update_email")
    }

    private fun updateEmail() {
        val email = binding.editEmail.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.editEmailLayout.error = getString(R.string.error_invalid_email)
            return
        }
        binding.editEmailLayout.error = null
        // Stays disabled until a reply arrives, so repeated taps cannot send duplicate requests.
        binding.buttonUpdate.isEnabled = false
        DataManager.getInstance(requireContext()).updateEmail(email, object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                val confirmationFragment = EmailConfirmationFragment().apply {
                    // The confirmation screen receives the same trimmed address, under
                    // BundleKeys.email.
                    arguments = Bundle().apply { putString(BundleKeys.email, email) }
                }
                RxBus.publish(RxNavigation.NavigateDialogFragment(confirmationFragment))
                dismiss()
            }

            override fun onFailure(response: String) {
                // Skips the UI updates if the fragment was removed before the reply arrived.
                if (!isAdded) return
                binding.buttonUpdate.isEnabled = true
                binding.editEmailLayout.error = response
            }
        })
    }
}

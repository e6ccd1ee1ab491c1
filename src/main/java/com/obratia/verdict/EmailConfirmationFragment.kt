/*
 * Shows a full-screen, transparent-backed dialog where the user enters a code for the email passed
 * in its arguments. onCreateView must set the binding before onViewCreated reads the email and
 * wires the buttons through initView. Tapping update sends the code through
 * DataManager.confirmEmail. On success the user instance is refreshed, settings and lobby refresh
 * events go out on RxBus, and an alert is shown whose OK button closes both the alert and this
 * dialog.
 */
package com.obratia.verdict

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obratia.verdict.databinding.FragmentEmailConfirmationBinding
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class EmailConfirmationFragment : DialogFragment() {

    lateinit var binding: FragmentEmailConfirmationBinding
    var email = ""

    /**
     * Commits the add itself so that an IllegalStateException, which commit raises once the
     * manager has saved its state, is logged instead of thrown. In that case the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d("EmailConfirmation", "Exception", e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Sets the full-screen size again each time the dialog starts, after its window is
            // shown.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmailConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key gives the empty default, and missing arguments leave email unchanged, so
        // the support text then shows an empty address.
        arguments?.getString(BundleKeys.email, "")?.let { email = it }

        initView()
    }

    private fun initView() {
        binding.buttonUpdate.setOnClickListener { updateEmail() }
        binding.icClose.setOnClickListener { dismiss() }
        // Fills the email into the placeholder of the support string resource.
        binding.supportText.text = String.format(resources.getString(R.string.confirm_email_support_text), email)
    }

    fun updateEmail() {
        binding.confirmationCode?.let {
            // The code is sent as typed, with no trimming or empty check here.
            val confirmationCode = it.text.toString()
            DataManager.instance!!.confirmEmail(confirmationCode, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {

                    // update user instance
                    DataManager.instance!!.updateUserInstance()
                    // push update to rxBus
                    RxBus.publish(RxEvent.SettingsUpdated(true))
                    // The email-update gate is passed, so the tournaments lobby asks for its layout again.
                    RxBus.publish(RxEvent.RefreshLobby(true))
                    displayAlertDialog()

                }
                override fun onFailure(response: String) {
                }
            })

        }
    }

    private fun displayAlertDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)

        var title = "Confirmed"
        var message = "Your email has been successfully updated"

        builder.setTitle(title)
        builder.setMessage(message)

        val actionOk = getString(R.string.OK)
        builder.setPositiveButton(actionOk) { dialog, id ->
            this.dialog!!.dismiss()
            dialog.dismiss()
        }
        builder.show()
    }
}

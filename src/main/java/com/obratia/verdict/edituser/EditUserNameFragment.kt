/*
 * A full-screen, transparent, untitled dialog that lets the user edit their username.
 * onCreateDialog builds the bare window, onCreateView inflates the binding, and onViewCreated
 * pre-fills the field from the "username" argument and wires the update and close buttons. Update
 * sends the text through DataManager. On success it refreshes the stored user, publishes a
 * SettingsUpdated event on RxBus so other screens can react, and closes the dialog. A failure
 * response does nothing, so the dialog stays open with the typed text.
 */
package com.obratia.verdict.edituser

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obratia.verdict.databinding.FragmentEditUsernameBinding
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class EditUserNameFragment : DialogFragment() {

    lateinit var binding: FragmentEditUsernameBinding

    /**
     * Commits the add transaction directly rather than calling super.show. A commit after the
     * host's state is saved throws IllegalStateException, which is only logged, so in that case
     * the dialog is simply not shown.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own background and rounding show
        // instead of the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applies the fill-screen size to the window again once the dialog has started, matching
        // the size requested in onCreateDialog.
        dialog?.let { it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    private fun initView() {
        // With no arguments bundle the field keeps its layout default. A bundle without "username"
        // puts an empty string in the field.
        arguments?.let {
            val username = it.getString("username", "")
            binding.editUsername.setText(username, TextView.BufferType.EDITABLE)
        }
        binding.buttonUpdate.setOnClickListener {
            this.updateUsername()
        }
        binding.icClose.setOnClickListener {
            dismiss()
        }
    }

    fun updateUsername() {
        if (binding.editUsername != null) {
            val updatedUsername = binding.editUsername.text.toString()
            // The text is sent as typed, including an empty string. No trimming or validation
            // happens here.
            DataManager.instance!!.updateUsername(updatedUsername, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    DataManager.instance!!.updateUserInstance()
                    RxBus.publish(RxEvent.SettingsUpdated(true))
                    // Safe call, because the response may arrive after the dialog has already been
                    // closed by the close button.
                    dialog?.dismiss()
                }
                override fun onFailure(response: String) {
                }
            })
        }
    }
}

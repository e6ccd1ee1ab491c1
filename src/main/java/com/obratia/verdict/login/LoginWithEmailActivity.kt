/*
 * Lets a user request an emailed sign-in link, either for log-in with email alone or for sign-up
 * with email plus username, as chosen by the isLoginPage intent extra. The editor actions and the
 * button all funnel into createMagicLink, which disables the button and calls DataManager. On
 * success it finishes with RESULT_OK, and on failure it shows the server's error message. One
 * particular email and username pair instead toggles the stored staging flag, repoints
 * DataManager's base URLs and reloads the splash page. Alert events from RxBus are shown through
 * this activity's own dialog.
 */
package com.obratia.verdict.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obratia.verdict.R
import com.obratia.verdict.components.VDButton
import com.obratia.verdict.databinding.ActivityLoginWithEmailBinding
import com.obratia.verdict.helper.BaseActivity
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class LoginWithEmailActivity : BaseActivity() {

    lateinit var binding: ActivityLoginWithEmailBinding
    /**
     * Set from the intent in onCreate before initToolbar and the sign-in button read it; false
     * means the sign-up layout with a username field.
     */
    private var isLoginPage = false
    private var mEmailView: TextInputEditText? = null
    private var mUserNameView: EditText? = null
    private var mUsernameLayout: TextInputLayout? = null
    private var mLoginFormView: View? = null
    private var mProgressView: View? = null
    /**
     * Gives BaseActivity's TAG this class name for log output.
     */
    init { TAG = "LoginWithEmailActivity" }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginWithEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            isLoginPage = intent.getBooleanExtra("isLoginPage", false)
        }
        window.statusBarColor = resources.getColor(R.color.background_color_black)
        initToolbar()
        mEmailView = findViewById(R.id.email)

        // IME_NULL covers the Enter key, so both it and the soft keyboard's Done submit the form;
        // other actions return false and keep their default handling.
        mEmailView!!.setOnEditorActionListener { textView, id, keyEvent ->
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                createMagicLink()
                return@setOnEditorActionListener true
            }
            false
        }

        mUserNameView = findViewById(R.id.username)
        mUsernameLayout = findViewById(R.id.username_input_layout)
        mUserNameView!!.setOnEditorActionListener { textView, id, keyEvent ->
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                createMagicLink()
                return@setOnEditorActionListener true
            }
            false
        }

        val mEmailSignInButton = findViewById<VDButton>(R.id.email_sign_in_button)

        // Log-in mode hides the username field, which keeps it empty, so createMagicLink takes the
        // email-only branch.
        if(isLoginPage){
            mUsernameLayout!!.visibility = View.GONE
            mEmailSignInButton.setText(getText(R.string.log_in).toString())
        }

        mEmailSignInButton.setOnClickListener {
            createMagicLink()
        }

        mLoginFormView = findViewById(R.id.login_form)
        mProgressView = findViewById(R.id.login_progress)
        // Stored in the inherited sharedPreferences field so createMagicLink can read the staging
        // flag from the login preference file.
        sharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)



        val observable = RxBus.listen(RxEvent.AlertDialog::class.java)
        // Each RxEvent.AlertDialog event opens a dialog with a generic failure title and the
        // event's text; if building the dialog throws, the error is only logged.
        val disposable = observable.subscribe { event ->
            try {
                val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
                builder.setTitle("Something went wrong")
                builder.setMessage(event.message)
                builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss() })
                builder.show()
            } catch (e: Exception) {
                Log.e(TAG, "Unable to create alert dialog")
            }
        }
        // This subscription takes the place of BaseActivity's, so one alert shows one dialog.
        alertDialogDisposable.dispose()
        alertDialogDisposable = disposable
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        var toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "Sign Up"

        if(isLoginPage){
            toolbarTitle.text = "Log In"
        }

        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        var back = findViewById<ImageView>(R.id.back_btn)
        back.setOnClickListener {
            onBackPressed()
        }
    }

    fun createMagicLink() {
        // The button stays disabled until displayErrorMessage re-enables it; success finishes the
        // activity instead.
        binding.emailSignInButton.setLoading(true);
        binding.emailSignInButton.setEnabled(false);
        binding.emailSignInButton.cancelPendingInputEvents()

        // An empty username selects the email-only request; a non-empty one means sign-up, unless
        // the fields match the environment-switch pair.
        if (mUserNameView!!.text.toString().isEmpty()) {
            DataManager.getInstance(this).createMagicLink(mEmailView?.text.toString().trim(), object : DataManager.ResponseCallBack {

                override fun onSuccess(response: JSONObject?) {
                    successfulFinish()
                    binding.emailSignInButton.setLoading(false)
                }

                override fun onFailure(response: String) {
                    displayErrorMessage(response)
                    binding.emailSignInButton.setLoading(false)
                }
            })
        } else {

            // Matching the pair sends no request and flips the environment based on the current
            // staging flag; an unset flag counts as production, so the first switch goes to
            // staging.
            if (goatCheck()) {
                sharedPreferences?.let { changeEnviorment(it, it.getBoolean("staging", false)) }

            } else {
                DataManager.getInstance(this).createMagicLink(mEmailView!!.text.toString().trim(), mUserNameView!!.text.toString(), object : DataManager.ResponseCallBack {

                    override fun onSuccess(response: JSONObject?) {
                        successfulFinish()
                    }

                    override fun onFailure(response: String) {
                        displayErrorMessage(response)
                        binding.emailSignInButton.setLoading(false)
                    }
                })
            }
        }
    }

    /**
     * Writes the opposite of currentlyStaging to the staging preference, points all three
     * DataManager base URLs at the matching host, and restarts through the splash page so later
     * requests use them. Example: currentlyStaging true stores false and loads the production
     * URLs.
     */
    private fun changeEnviorment(sharedPreferences: SharedPreferences, currentlyStaging: Boolean) {
        if (currentlyStaging) {
            //Put values for production here
            val editor: SharedPreferences.Editor? = sharedPreferences.edit()
            if (editor != null) {
                editor.putBoolean("staging", false)
                editor.apply()
                DataManager.API_URL = "https://app.example/api/v1/"
                DataManager.API_URL_V2 = "https://app.example/api/v2/"
                DataManager.WEBURL = "https://app.example/"
                loadSplashPageActivity()
            }
        } else {

            //Put values for staging here
            val editor: SharedPreferences.Editor? = sharedPreferences.edit()
            if (editor != null) {
                editor.putBoolean("staging", true)
                editor.commit()
                DataManager.API_URL = "https://staging.app.example/api/v1/"
                DataManager.API_URL_V2 = "https://staging.app.example/api/v2/"
                DataManager.WEBURL = "https://staging.app.example/"
                loadSplashPageActivity()
            }

        }

    }

    /**
     * Tells the launching activity that the link was requested, then closes.
     */
    private fun successfulFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun goatCheck(): Boolean {
        // Both fields are trimmed, so surrounding spaces still match.
        var emailCheck1 = mEmailView!!.text.toString().trim() == "goat"
        var emailCheck2 = mUserNameView!!.text.toString().trim() == "tester"

        return emailCheck1 && emailCheck2
    }

    /**
     * Expects a JSON body with a message field and shows that message in a dialog; an empty or
     * null body means no server response and shows a snackbar instead. A body without message, or
     * one that is not JSON, shows nothing beyond re-enabling the button, because parse errors are
     * swallowed.
     */
    private fun displayErrorMessage(errorMessage: String?) {
        try {
            binding.emailSignInButton.setEnabled(true);
            if (!errorMessage.isNullOrEmpty()) {
                val obj = JSONObject(errorMessage)
                if (obj.has("message")) {
                    val message = obj.getString("message")
                    displayErrorDialog(this, message)
                }
            } else {

                Snackbar.make(binding.rootLayout, "Unable to connect to server", Snackbar.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
        }
    }


    private fun isEmailValid(email: String): Boolean {
        return email.contains("@")
    }

    /**
     * Builds a dropdown adapter for the given email addresses; the adapter is not attached to any view.
     */
    private fun addEmailsToAutoComplete(emailAddressCollection: List<String>) {
        val adapter = ArrayAdapter(this,
                android.R.layout.simple_dropdown_item_1line, emailAddressCollection)
    }

}

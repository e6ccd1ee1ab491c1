/*
 * Shows the terms text fetched through DataManager. onCreate sets up a close icon that finishes
 * the activity, shows the progress bar, and then starts the request. Both callbacks hide the bar.
 * Success shows the response's "tos" field, while a failed request or an unreadable response shows
 * the response_error string.
 */
package com.obratia.verdict

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class TermsActivity : AppCompatActivity() {

    private lateinit var leftIcon: ImageView
    private lateinit var tosText: TextView
    private lateinit var progressDialog: ProgressBar

    /**
     * Display the Terms/Conditions.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)

        leftIcon = findViewById(R.id.leftIcon)
        leftIcon.setImageDrawable(resources.getDrawable(R.drawable.close_xhdpi))
        leftIcon.setColorFilter(resources.getColor(R.color.default_grey_950), PorterDuff.Mode.SRC_ATOP)
        leftIcon.visibility = View.VISIBLE

        tosText = findViewById(R.id.tos)
        progressDialog = findViewById(R.id.progressBar)

        // The bar is made visible before the request starts so it covers the whole wait.
        Util.setProgressBarVisible(progressDialog)

        leftIcon.setOnClickListener {
            finish()
        }

        // Runs last so tosText and progressDialog are already assigned when a callback touches
        // them.
        getTermsAndServices()
    }

    fun getTermsAndServices() {
        DataManager.getInstance(this).getTos(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                // Hidden before parsing, so the bar goes away whether or not the text can be read.
                Util.setProgressBarGone(progressDialog)
                // A null response fails the !! check and a missing "tos" key makes getString
                // throw; both land in the catch and show the same error text as onFailure.
                try {
                    tosText.text = response!!.getString("tos")
                } catch (e: Exception) {
                    tosText.text = resources.getString(R.string.response_error)
                }
            }

            override fun onFailure(response: String) {
                Util.setProgressBarGone(progressDialog)
                tosText.text = resources.getString(R.string.response_error)
            }
        })
    }
}

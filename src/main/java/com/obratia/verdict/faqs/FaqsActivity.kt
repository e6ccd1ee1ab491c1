/*
 * Shows a screen of frequently asked questions. It sets up a tinted close icon that finishes the
 * activity, shows a progress bar, then asks DataManager for the text. Both callback paths hide the
 * progress bar, and faqsText ends up with either the response's "faq" field or the response_error
 * string.
 */
package com.obratia.verdict.faqs

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obratia.verdict.R
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import org.json.JSONObject

class FaqsActivity : AppCompatActivity() {
    private lateinit var progressDialog: ProgressBar
    private lateinit var faqsText: TextView
    private lateinit var leftIcon:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqs)
        leftIcon = findViewById(R.id.leftIcon)
        leftIcon.setImageDrawable(resources.getDrawable(R.drawable.close_xhdpi))
        leftIcon.setColorFilter(resources.getColor(R.color.default_grey_950), PorterDuff.Mode.SRC_ATOP)
        leftIcon.visibility = View.VISIBLE
        faqsText = findViewById(R.id.faqs)
        progressDialog = findViewById(R.id.progressBar)
        // The bar stays visible until one of the getFaqs callbacks hides it.
        Util.setProgressBarVisible(progressDialog)
        leftIcon.setOnClickListener {
            finish()
        }
        // Called last so that faqsText and progressDialog are already bound when a callback
        // arrives.
        getFaqs()
    }

    fun getFaqs(){
        DataManager.getInstance(this)
                .getFaqs(object : DataManager.ResponseCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        Util.setProgressBarGone(progressDialog)
                        try{
                            // A null response or a missing "faq" key throws here and falls through
                            // to the error text.
                            faqsText.text = response!!.getString("faq")
                        }catch (e: Exception) {
                            faqsText.text =resources.getString(R.string.response_error)
                        }
                    }

                    override fun onFailure(response: String) {
                        Util.setProgressBarGone(progressDialog)
                        faqsText.text = resources.getString(R.string.response_error)
                    }
                })

    }
}

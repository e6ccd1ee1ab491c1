/*
 * Shows a dialog congratulating a user on placing in the top percentage of an event, using a
 * placement number, username and event title read from fragment arguments in onCreate.
 * onViewCreated builds the styled message, picks a Lottie animation from the placement, and
 * registers a listener on it. When that animation ends, scaleDownView shrinks it over one second,
 * and its own end listener calls displayBackgroundAndText, which fades the background, border,
 * text and dismiss button to full opacity.
 */
package com.obratia.verdict.modals

import android.animation.Animator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obratia.verdict.R
import com.obratia.verdict.databinding.DialogPlacementBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.helper.BundleKeys

class PlacementDialog : DialogFragment() {
    lateinit var binding: DialogPlacementBinding
    var placementType = 0
    var username = ""
    var eventShortTitle = ""

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Sizes the dialog window to its content, and lets a tap outside the dialog cancel it.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog!!.setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has effect before the fragment's dialog is created, which is why it is
        // called here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WrapContentDialogStyle)
        arguments?.let {
            // Missing keys fall back to 0 and empty strings, so a dialog with no arguments shows
            // "Top 0%" and uses the top_10 animation.
            placementType = it.getInt(BundleKeys.placementType, 0)
            username = it.getString(BundleKeys.username, "")
            eventShortTitle = it.getString(BundleKeys.eventShortTitle, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogPlacementBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        
        // The placement is shown as a percentage, so a placementType of 25 yields "Top 25%" in the
        // message.
        val text = SpannableString("Congratulations! \n" +
                username + ", you've put your MMA knowledge to the test and it's placed you amongst the elite. You've placed in the Top $placementType% for $eventShortTitle.")
        // Each spanWith call names a substring and sets a span and flags in its block. The heading
        // gets two spans: a normal style and a 1.2 times size.
        text.spanWith("Congratulations!") {
            what = StyleSpan(Typeface.NORMAL)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        text.spanWith("Congratulations!") {
            what = RelativeSizeSpan(1.2f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        text.spanWith(username) {
            what = StyleSpan(Typeface.NORMAL)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        text.spanWith("Top $placementType%") {
            what = StyleSpan(Typeface.NORMAL)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        text.spanWith(eventShortTitle) {
            what = StyleSpan(Typeface.NORMAL)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }

        binding.headerText.text = text

        binding.dismissButton.setOnClickListener {
            dialog!!.dismiss()
        }

        // Only the end of the Lottie animation matters here. It starts the shrink step, which in
        // turn leads to the fade-in step.
        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { scaleDownView() }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Only 25 has its own animation; 10 and every other value use top_10.
        when (placementType) {
            25 -> binding.lottieAnimationView.setAnimation(R.raw.top_25)
            10 -> binding.lottieAnimationView.setAnimation(R.raw.top_10)
            else -> binding.lottieAnimationView.setAnimation(R.raw.top_10)
        }
    }

    fun scaleDownView() {
        // A placement of 25 shrinks to half size, and any other value shrinks to 0.65 of full
        // size.
        val scale = if (placementType == 25) 0.5f else 0.65f
        binding.lottieAnimationView.animate()
            .scaleY(scale)
            .scaleX(scale)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Chains the fade-in so that it starts only after the one-second shrink has
                // finished.
                override fun onAnimationEnd(animation: Animator) { displayBackgroundAndText() }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    private fun displayBackgroundAndText() {
        // All four fades start together, each taking 1000 ms to reach full opacity from the view's
        // current alpha. Any exception thrown while starting them is caught and ignored.
        try {
            binding.background.animate().alpha(1.0f).setDuration(1000).start()
            binding.roundedWhiteBorder.animate().alpha(1.0f).setDuration(1000).start()
            binding.headerText.animate().alpha(1.0f).setDuration(1000).start()
            binding.dismissButton.animate().alpha(1.0f).setDuration(1000).start()
        } catch (e: Exception) { }
    }

    companion object {
        val TAG = "PlacementDialog"
    }
}

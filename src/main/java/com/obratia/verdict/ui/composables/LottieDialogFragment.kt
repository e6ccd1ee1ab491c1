/*
 * Shows a dialog that plays a Lottie animation, shrinks it, then fades in a background, border,
 * header text and dismiss button. onCreate reads the animation and two string resource ids from
 * the arguments. onCreateView inflates the binding, and onViewCreated uses the ids to fill the
 * views. The steps are chained through animator listeners: the end of Lottie playback calls
 * scaleDownView, and the end of that scale calls displayBackgroundAndText. onStart sizes the
 * window to wrap its content and lets a touch outside it close the dialog.
 */
package com.obratia.verdict.ui.composables

import android.animation.Animator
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obratia.verdict.R
import com.obratia.verdict.databinding.DialogBeltPromotionBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.modals.px

class LottieDialogFragment: DialogFragment() {

    /**
     * Each id falls back to 0 when its key is missing from the arguments; onViewCreated passes all
     * three straight to resource lookups.
     */
    var lottieAnimationFile: Int = 0
    var stringResource: Int = 0
    var headerResource: Int = 0

    /**
     * Assigned in onCreateView. scaleDownView and displayBackgroundAndText read it, so neither may
     * run before the view exists.
     */
    lateinit var binding: DialogBeltPromotionBinding

    companion object {
        val TAG = "LottieDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WrapContentDialogStyle)

        arguments?.let {
            lottieAnimationFile = it.getInt(BundleKeys.lottieAnimationFile, 0)
            stringResource = it.getInt(BundleKeys.stringResource, 0)
            headerResource = it.getInt(BundleKeys.headerResource, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogBeltPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A colour of 0 is fully transparent, so only the layout's own drawn background is visible
        // around the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        // Adjust layout params
        binding.frameLayout.layoutParams = binding.frameLayout.layoutParams.apply {
            height = 380.px
        }

        binding.dismissButton.setOnClickListener {
            dialog!!.dismiss()
        }

        // Only the end event moves the sequence on. A cancelled animation never reaches the shrink
        // or the fade-in.
        binding.lottieAnimationView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) { }
            override fun onAnimationEnd(p0: Animator) {
                scaleDownView()
            }
            override fun onAnimationCancel(p0: Animator) { }
            override fun onAnimationRepeat(p0: Animator) { }
        })

        val animationFile = lottieAnimationFile
        val textTitle = ContextCompat.getString(requireContext(), stringResource)
        val textBody = ContextCompat.getString(requireContext(), headerResource)
        binding.lottieAnimationView.setAnimation(animationFile)
        // The body comes first and the title after a newline, so body "Well done" and title "Blue
        // belt" give "Well done\nBlue belt".
        val text: SpannableString = SpannableString(textBody + "\n" + textTitle)
        // Both spanWith calls are given textBody, so the styling targets the body line rather than
        // the title. RelativeSizeSpan(1.2f) then draws it 20% larger than the surrounding text.
        text.spanWith(textBody) {
            what = StyleSpan(Typeface.NORMAL)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        text.spanWith(textBody) {
            what = RelativeSizeSpan(1.2f)
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.headerText.text = text
    }

    /**
     * Scale down the animation view.
     */
    fun scaleDownView() {
        // Shrinks the animation to half size on both axes over 1000 ms, and the fade-in starts
        // only when this scale ends.
        binding.lottieAnimationView.animate().scaleY(0.5f).scaleX(0.5f).setDuration(1000)
            .setListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) { }
                override fun onAnimationEnd(p0: Animator) {
                    displayBackgroundAndText()
                }
                override fun onAnimationCancel(p0: Animator) { }
                override fun onAnimationRepeat(p0: Animator) { }
            }).start()
    }

    /**
     * Display the background and text.
     */
    private fun displayBackgroundAndText() {
        // The four fades start together with equal 1000 ms durations, so they finish at the same
        // moment.
        try {
            binding.background.animate().alpha(1f).setDuration(1000).start()
            binding.roundedWhiteBorder.animate().alpha(1f).setDuration(1000).start()
            binding.headerText.animate().alpha(1f).setDuration(1000).start()
            binding.dismissButton.animate().alpha(1f).setDuration(1000).start()
        } catch (_: Exception) { }
    }

    override fun onStart() {
        super.onStart()
        // Runs after the view is created; WRAP_CONTENT lets the dialog take the 380.px frame
        // height set in onViewCreated instead of a theme default.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.setLayout(width, height)
            dialog!!.setCanceledOnTouchOutside(true)
        }
    }
}

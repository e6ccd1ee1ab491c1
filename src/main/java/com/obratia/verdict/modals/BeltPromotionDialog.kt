/*
 * Shows a level-based promotion dialog: a level and username arrive through the fragment arguments
 * and select a Lottie animation and a formatted header from the two level-keyed maps. The frame
 * height is also set from the level. The reveal runs in a fixed chain: the Lottie animation plays,
 * then scaleDownView shrinks it, then displayBackgroundAndText fades in the remaining views.
 */
package com.obratia.verdict.modals

import android.animation.Animator
import android.content.res.Resources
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
import com.obratia.verdict.databinding.DialogBeltPromotionBinding
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.helper.BundleKeys

/**
 * Converts a pixel count to dp by dividing by screen density and truncating, e.g. 360 at density
 * 2.0 gives 180.
 */
val Int.dp: Int
    get() = (this/Resources.getSystem().displayMetrics.density).toInt()

/**
 * Converts dp to pixels by multiplying by screen density and truncating, e.g. 360 at density 2.75
 * gives 990.
 */
val Int.px: Int
    get() = (this*Resources.getSystem().displayMetrics.density).toInt()

/**
 * Only levels 0, 5, 10, 15 and 20 through 27 have entries, so any other level gets null and no
 * animation is set.
 */
var beltRankToDrawable: Map<Int, Int> = mapOf(
    0 to R.raw.belt_promotion_white,
    5 to R.raw.belt_promotion_blue,
    10 to R.raw.belt_promotion_purple,
    15 to R.raw.belt_promotion_brown,
    20 to R.raw.belt_promotion_black,
    21 to R.raw.belt_promotion_black_1,
    22 to R.raw.belt_promotion_black_2,
    23 to R.raw.belt_promotion_black_3,
    24 to R.raw.belt_promotion_black_4,
    25 to R.raw.belt_promotion_black_5,
    26 to R.raw.belt_promotion_black_6,
    27 to R.raw.belt_promotion_black_7,
)

/**
 * Keyed by the same levels as beltRankToDrawable; each string resource is formatted with the
 * username as its argument.
 */
var beltLevelToString: Map<Int, Int> = mapOf(
    0 to R.string.belt_promotion_white,
    5 to R.string.belt_promotion_blue,
    10 to R.string.belt_promotion_purple,
    15 to R.string.belt_promotion_brown,
    20 to R.string.belt_promotion_black,
    21 to R.string.belt_promotion_black_1,
    22 to R.string.belt_promotion_black_2,
    23 to R.string.belt_promotion_black_3,
    24 to R.string.belt_promotion_black_4,
    25 to R.string.belt_promotion_black_5,
    26 to R.string.belt_promotion_black_6,
    27 to R.string.belt_promotion_black_7,
)

/**
 * Reads its level and username from arguments in onCreate, so both must be in the arguments bundle
 * before the dialog is shown.
 */
class BeltPromotionDialog : DialogFragment() {
    companion object {
        val TAG = "BeltPromotionDialog"
    }

    lateinit var binding: DialogBeltPromotionBinding

    // Stays 0 when no arguments are supplied, which selects the level-0 animation and the
    // "Welcome!" greeting.
    var beltPromotionLevel: Int = 0
    var username: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DialogFragment only applies a style set before its dialog is created, so this call sits
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WrapContentDialogStyle)

        arguments?.apply {
            beltPromotionLevel = getInt(BundleKeys.beltPromotion, 0)
            username = getString(BundleKeys.username, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        binding = DialogBeltPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the window background transparent, so only the inflated layout's own views are
        // drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        // Frame height depends on the belt level being shown
        when (beltPromotionLevel) {
            // Reassigning layoutParams makes the view lay out again with the new height.
            10, 20 -> binding.frameLayout.layoutParams.apply {
                height = 360.px
                binding.frameLayout.layoutParams = this
            }
            15 -> binding.frameLayout.layoutParams.apply {
                height = 380.px
                binding.frameLayout.layoutParams = this
            }
            else -> {
                // Levels 0 and 5 skip every branch and keep the layout's own height; level 23, for
                // example, lands here and gets 350.px.
                if (beltPromotionLevel > 20) {
                    binding.frameLayout.layoutParams.apply {
                        height = 350.px
                        binding.frameLayout.layoutParams = this
                    }
                }
            }
        }

        binding.dismissButton.setOnClickListener {
            dialog!!.dismiss()
        }
        // Only the end callback does work: it starts the shrink step, which in turn starts the
        // fade-in.
        binding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                scaleDownView()
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        // Both lookups return null for an unmapped level such as 3, and then both blocks below are
        // skipped.
        val raw = beltRankToDrawable[beltPromotionLevel]
        val promotionString = beltLevelToString[beltPromotionLevel]

        raw?.let {
            binding.lottieAnimationView.setAnimation(it)
        }

        promotionString?.let {resource ->
            val promotionText = requireContext().getString(resource, username)
            val congratsText = if (beltPromotionLevel == 0) "Welcome!" else "Congratulations!"

            // For level 5 the text reads "Congratulations!", a newline, then the formatted
            // promotion string.
            val string = SpannableString("${congratsText}\n${promotionText}")
            string.spanWith(congratsText) {
                this.what = StyleSpan(Typeface.NORMAL)
                this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }
            string.spanWith(congratsText) {
                this.what = RelativeSizeSpan(1.2F)
                this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            }

            // Level 0 shows "Welcome!", and no span is added for the username there.
            if (beltPromotionLevel != 0) {
                string.spanWith(username) {
                    this.what = StyleSpan(Typeface.NORMAL)
                    this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                }
            }

            // This block runs only when the level has a string resource, so for unmapped levels
            // the header keeps its layout text.
            binding.headerText.setText(string)
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window wrap its content and lets a tap outside the dialog cancel it.
        dialog?.let {
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window!!.setLayout(width, height)
            it.setCanceledOnTouchOutside(true)
        }
    }

    // Scales the animation view to half size over 1000 ms, and only when that ends does it call
    // displayBackgroundAndText.
    fun scaleDownView() {
        binding.lottieAnimationView.animate().scaleX(0.5F).scaleY(0.5F)
            .setDuration(1000L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    displayBackgroundAndText()
                }
                override fun onAnimationStart(p0: Animator) {

                }
                override fun onAnimationCancel(p0: Animator) {

                }
                override fun onAnimationRepeat(p0: Animator) {

                }

            }).start()
    }

    // Starts four alpha animations at the same moment, so the four views fade to full opacity in
    // parallel over 1000 ms. Any exception thrown while starting them is caught and ignored.
    private fun displayBackgroundAndText() {
        try {
            binding.background.animate().alpha(1.0F).setDuration(1000L).start()
            binding.roundedWhiteBorder.animate().alpha(1.0F).setDuration(1000L).start()
            binding.headerText.animate().alpha(1.0F).setDuration(1000L).start()
            binding.dismissButton.animate().alpha(1.0F).setDuration(1000L).start()
        } catch (e: Exception) {

        }
    }
}

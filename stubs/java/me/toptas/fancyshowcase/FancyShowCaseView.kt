// Stand-in for FancyShowCaseView (not served here): builds a showcase that shows nothing.
package me.toptas.fancyshowcase

import android.app.Activity
import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class FancyShowCaseView private constructor(val activity: Activity) {

    /**
     * Empty, unlike the library, whose show() displays the showcase overlay.
     */
    fun show() {}

    fun hide() {}

    class Builder(private val activity: Activity) {
        fun focusOn(view: View): Builder = this

        fun focusShape(shape: FocusShape): Builder = this

        fun focusCircleRadiusFactor(factor: Double): Builder = this

        fun customView(layoutResource: Int, listener: OnViewInflateListener?): Builder = this

        fun build(): FancyShowCaseView = FancyShowCaseView(activity)
    }
}

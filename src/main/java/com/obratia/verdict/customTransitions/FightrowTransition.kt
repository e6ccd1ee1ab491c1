/*
 * A transition set whose only animation is ChangeBounds, animating view position and size.
 */
package com.obratia.verdict.customTransitions

import android.transition.ChangeBounds
import android.transition.TransitionSet

class FightrowTransition : TransitionSet() {
    init {
        addTransition(ChangeBounds())
    }
}

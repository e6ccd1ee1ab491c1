/*
 * Fragment extension that returns the arguments Bundle, throwing IllegalStateException with the
 * fragment in the message when none were set.
 */
package com.obratia.verdict.picks

import android.os.Bundle
import androidx.fragment.app.Fragment

val FragmentArgumentsProvider: Fragment.() -> Bundle = {
    checkNotNull(arguments) { "Fragment $this has null arguments" }
}

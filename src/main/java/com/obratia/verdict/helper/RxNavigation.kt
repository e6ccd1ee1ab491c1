/*
 * Value types that each describe one navigation request and carry what it needs: a fragment ID
 * with an optional Bundle, an Activity, a DialogFragment, a URL or a Boolean flag.
 */
package com.obratia.verdict.helper

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class RxNavigation {
    data class NavigateToTournaments(val boolean: Boolean)
    data class Navigate(val fragmentID: Int, val bundle: Bundle?)
    data class NavigateActivity(val activity: Activity)
    data class NavigateDialogFragment(val fragment: DialogFragment)
    data class NavigateContactSupport(val boolean: Boolean)
    data class NavigateSupportChat(val boolean: Boolean)
    data class NavigateKYC(val boolean: Boolean)
    data class NavigationByUrl(val url: String)
}

/*
 * Adds a profile-image callback to RecyclerItemClickListener, so one listener object handles both
 * row taps and profile taps.
 */
package com.obratia.verdict.helper

import android.view.View
import com.obratia.verdict.models.User

/**
 * Row taps come through onItemClick; taps on a user's profile image through onProfileClick.
 */
interface ProfileClickListener : RecyclerItemClickListener {
    fun onProfileClick(v: View, user: User)
}

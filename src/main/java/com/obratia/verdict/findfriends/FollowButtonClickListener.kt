/*
 * Callbacks a row adapter uses to report follow, unfollow and row taps by position.
 */
package com.obratia.verdict.findfriends

import android.view.View

interface FollowButtonClickListener {
    fun onFollowClick(v: View, position: Int)
    fun onUnfollowClick(v: View, position: Int)
    fun onItemClick(v: View, position: Int)
}

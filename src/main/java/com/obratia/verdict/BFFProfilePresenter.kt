/*
 * Declares what a profile screen can ask of its presenter: load a user by username, follow or
 * unfollow, and open related screens.
 */
package com.obratia.verdict

import com.obratia.verdict.models.BFFEvent

interface BFFProfilePresenter {
  public fun getUser(username: String)

  public fun getFollowingFragment()

  public fun getFollowerFragment()

  public fun getFightFragment(event: BFFEvent)

  public fun processFollowUser(follow: Boolean, userID: String)

  public fun getFriendsFragment()
}

/*
 * Declares the callbacks a profile screen implements so its presenter can push header, columns,
 * sections, follow status and toolbar state into it, and ask it to open the friends, follow and
 * fight screens by string IDs.
 */
package com.obratia.verdict

import com.obratia.verdict.models.BFFProfileHeader
import com.obratia.verdict.models.BFFSections
import com.obratia.verdict.models.ProfileColumn
import java.util.ArrayList

interface BFFProfileLayoutView {
  public fun updateColumns(columns: ArrayList<ProfileColumn>)

  public fun updateSections(bffSections: ArrayList<BFFSections>)

  public fun updateProfileHeader(header: BFFProfileHeader)

  public fun updateFollowingStatus(isFollowingUser: Boolean)

  public fun displayFightFragment(eventID: String, userID: String)

  public fun displayFriendsFragment(userID: String)

  public fun displayFollowingFragment(userID: String)

  public fun displayFollowerFragment(userID: String)

  public fun updateToolbar(isCurrentUser: Boolean)
}

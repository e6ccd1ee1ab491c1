/*
 * Pairs each follow relationship with a fixed integer code, 0 to 2.
 */
package com.obratia.verdict

enum class FollowType(val type: Int) {
    FOLLOWING(0),
    FOLLOWER(1),
    FRIENDS(2)
}

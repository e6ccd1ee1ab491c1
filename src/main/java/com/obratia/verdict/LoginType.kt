/*
 * Pairs each sign-in method with a fixed integer code, 0 to 3.
 */
package com.obratia.verdict

enum class LoginType(val loginType: Int) {
    TWITTER(0),
    EMAIL(1),
    APPLE(2),
    GOOGLE(3)
}

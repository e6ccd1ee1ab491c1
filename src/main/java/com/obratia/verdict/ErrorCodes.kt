/*
 * Gives each error case the string code carried as its type.
 */
package com.obratia.verdict

enum class ErrorCodes (val type: String) {
    LocationNotProvided ("locationNotProvided"),
    LocationInvalid("locationInvalid")
}

/*
 * Integer codes naming the three layout types a presenter can request.
 */
package com.obratia.verdict.bff

class BFFTypes {
    companion object {
        var DEPOSIT = 0
        var WITHDRAWAL = 1
        var TOURNAMENT = 2
    }
}

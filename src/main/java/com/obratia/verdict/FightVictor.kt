/*
 * Names which of the two fighters won, stored as code 1 or 2.
 */
package com.obratia.verdict

enum class FightVictor(val fightVictor: Int) {
    Fighter1 (1),
    Fighter2(2);

    /**
     * Derives the code from position: Fighter2 has ordinal 1, which gives 2, its stored value.
     */
    fun getVictor(): Int {
        return ordinal + 1
    }
}

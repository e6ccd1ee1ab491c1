/*
 * Phases of a data load; FighterSearchViewModel sets LOADING and SUCCESS.
 */
package com.obratia.verdict.viewmodels

enum class LoadingStates{
    LOADING,
    SUCCESS,
    IDLE,
}

/*
 * Contract for a presenter that loads the home screen layout.
 */
package com.obratia.verdict.home

interface HomePresenter {
    fun getHomeLayout()
}

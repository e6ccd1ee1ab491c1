package com.obratia.verdict.fight.predictions

import android.view.View
import com.obratia.verdict.models.User

/**
 * An interface that handles actions taken on the prediction list.
 *
 */
interface PredictionClickListener {

    /**
     * Handle click of an item in the prediction list.
     *
     * @param v the clicked view
     * @param fightNumber the number of the fight clicked
     */
    fun onItemClick(v: View, fightNumber: Int)

    /**
     * Handle click of a user in the prediction list.
     *
     * @param user the [User] clicked
     */
    fun onUserNameClick(user: User)

    /**
     * Handle click of the submit pick button.
     *
     * @param v the clicked view
     * @param fightNumber the number of the fight clicked
     */
    fun onSubmitPickClick(v: View, fightNumber: Int)
}

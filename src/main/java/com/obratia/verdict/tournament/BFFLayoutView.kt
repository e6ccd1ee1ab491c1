/*
 * Extends BFFView with the updates a presenter can push to a screen: fight, user, event and
 * balance models, section lists, notices, a missing view type and progress dismissal.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.Notice
import com.obratia.verdict.bff.BFFView
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFRow
import com.obratia.verdict.models.BFFSections
import com.obratia.verdict.models.BFFUser

import java.util.ArrayList

interface BFFLayoutView : BFFView {
    /**
     * The fight is nullable, so implementers must handle a missing fight.
     */
    fun updateFightModel(fight: BFFFight?)
    fun displaySections(sections: ArrayList<BFFSections>)
    fun displayNoticeView(notice: Notice)
    fun displayViewTypeNotFound()
    fun hideProgressDialog()
    fun updateBalance(balance: Double)
    fun updateUserModel(user: BFFUser)
    fun updateEventModel(event: BFFEvent)
    fun displayTournamentSections(sections: ArrayList<BFFSections>)
    /**
     * The caller passes the target adapter along with the new rows.
     */
    fun addMoreRowsToLayout(adapter: BFFAdapter, newItems: List<BFFRow>)
}

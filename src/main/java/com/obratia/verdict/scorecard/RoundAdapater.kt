/*
 * Fills each row of a round list with the round number, the user's and the poll's scores for both
 * fighters, fixed user and globe icons, and a background color chosen by the round's status.
 * getView reads every value from the rounds list at the given position and writes nothing back to
 * it.
 */
package com.obratia.verdict.scorecard

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obratia.verdict.R
import com.obratia.verdict.models.Round

class RoundAdapater(
  internal var context: Context,
  internal var layoutResouceId: Int,
  internal var rounds: List<Round>
) : ArrayAdapter<Round>(context, layoutResouceId, rounds) {
  internal var view: View? = null
  internal var resource: Resources? = null
  internal var total = 0

  /**
   * Inflates a new row from layoutResouceId on every call and returns it, storing it in view as
   * well. The context must be an Activity, because the cast used to get its layout inflater throws
   * otherwise.
   */
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    view = convertView
    val inflater = (context as Activity).layoutInflater
    val listItem = inflater.inflate(layoutResouceId, parent, false)
    view = listItem

    val roundNumber = listItem.findViewById(R.id.roundNumber) as TextView
    val userFirstScore = listItem.findViewById(R.id.userFighterOneScore) as TextView
    val userSecondScore = listItem.findViewById(R.id.userFighterTwoScore) as TextView
    val worldFirstScore = listItem.findViewById(R.id.worldFighterOneScore) as TextView
    val worldSecondScore = listItem.findViewById(R.id.worldFighterTwoScore) as TextView
    val userIcon = listItem.findViewById(R.id.userIcon) as ImageView
    val worldIcon = listItem.findViewById(R.id.worldIcon) as ImageView

    roundNumber.text = "Round " + rounds[position].roundNumber()
    if (FighterScoresNotValid(rounds[position])) {
      userFirstScore.text = ""
      userSecondScore.text = ""
    } else {
      userFirstScore.text = rounds[position].fighterOneScore()
      userSecondScore.text = rounds[position].fighterTwoScore()
    }
    // World scores come from the round's poll. When there is no poll, both world cells are set to
    // empty text.
    if (rounds[position].poll() != null) {
      worldFirstScore.text = rounds[position].poll().fighterOneScore()
      worldSecondScore.text = rounds[position].poll().fighterTwoScore()
    } else {
      worldFirstScore.text = ""
      worldSecondScore.text = ""
    }

    userIcon.setImageResource(R.drawable.user_xhdpi)
    worldIcon.setImageResource(R.drawable.globe_xhdpi)

    // roundStatus is parsed as an int, up to three times. A status of 3, 2 or 1 each picks its own
    // color, any other number keeps the layout's own background, and a non-numeric status throws
    // NumberFormatException.
    if (Integer.parseInt(rounds[position].roundStatus()) == 3) {
      listItem.setBackgroundColor(Color.parseColor("#55ACE6"))
    } else if (Integer.parseInt(rounds[position].roundStatus()) == 2) {
      listItem.setBackgroundColor(Color.parseColor("#F05B4F"))
    } else if (Integer.parseInt(rounds[position].roundStatus()) == 1) {
      listItem.setBackgroundColor(Color.parseColor("#666666"))
    }

    return listItem
  }

  // Always reports the user's scores as invalid, so they are left blank.
  fun FighterScoresNotValid(round: Round): Boolean {
    return true
  }
}

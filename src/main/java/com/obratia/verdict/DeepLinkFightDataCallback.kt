/*
 * Callback for a deep-link fetch. On success it reads the "event", "user" and "fight" objects from
 * the response and builds an Event, a User and a Fight from them, copying the fight's rounds into
 * a list. Any exception is caught and written to the verbose log, so nothing reaches the caller.
 */
package com.obratia.verdict

import android.util.Log
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User
import org.json.JSONObject

/**
 * Builds event, user and fight from a deep-link response.
 */
class DeepLinkFightDataCallback :  DataManager.ResponseCallBack  {
    override fun onSuccess(response: JSONObject?) {
        try {
            Log.v("Deep Link Scorecard", "Network Call success")
            // A null response or any missing key throws here or below, and the catch only logs it.
            var scorecardEventBundle =  response!!.getJSONObject("event")
            scorecardEventBundle.let{properties ->
                Event(properties)
            }

            var scorecardUserBundle =  response.getJSONObject("user")
            scorecardUserBundle.let{properties ->
                User(properties)
            }

            // getJSONObject throws when a key is missing or is not an object, which ends the whole
            // try block at that point.
            var scorecardFightBundle =  response.getJSONObject("fight")
            scorecardFightBundle.let{properties ->
                val fight = Fight(properties)
                val rounds:  ArrayList<Any?> =  arrayListOf();
                rounds.addAll(fight.rounds())
            }

        }catch (exception:java.lang.Exception)
        {
            Log.v("DeepLink call Error", exception.toString())

        }
    }

    override fun onFailure(response: String) {
        // A failed request is only logged at verbose level.
        Log.v("DeepLink call error", response)
    }
}

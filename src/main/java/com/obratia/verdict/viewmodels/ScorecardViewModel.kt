/*
 * Holds the fight, event and user for a scorecard as LiveData. Each starts from a
 * default-constructed model, so the first observed value is an object rather than null.
 */
package com.obratia.verdict.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFUser

class ScorecardViewModel : ViewModel() {
    val fight = MutableLiveData<BFFFight>(BFFFight())
    val event = MutableLiveData<BFFEvent>(BFFEvent())
    val user = MutableLiveData<BFFUser>(BFFUser())

}

/*
 * Turns a search query into a fighter list and a status message, exposed as LiveData for a screen
 * to observe. onSearch records the query as latestSearch, then picks one of three paths inside
 * viewModelScope. An empty query asks DataManager for trending fighters, one or two characters
 * clear the list with a prompt, and three or more ask DataManager to search. Each callback
 * compares its captured query with latestSearch, so only the newest query's reply writes results.
 */
package com.obratia.verdict.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.BFFSearchResult
import kotlinx.coroutines.launch

class FighterSearchViewModel : ViewModel(){
    var fighterSearchResult = MutableLiveData<List<BFFSearchResult>>()
    var message = MutableLiveData<String>()
    var loadingState = MutableLiveData<LoadingStates>()


    /**
     * Each onSearch call overwrites this before launching its coroutine.
     */
    private var latestSearch = ""

    fun onSearch(searchString: String) {
        latestSearch = searchString
        viewModelScope.launch {
            loadingState.value = LoadingStates.LOADING

            // Empty input shows trending fighters instead of running a search.
            if (searchString.isEmpty()) {
                try {
                    // If DataManager has no instance, the safe call does nothing and the results
                    // and message keep their old values.
                    DataManager.instance?.trendingFighters  { result ->
                        // A reply to an older query than the latest is dropped.
                        if (searchString != latestSearch) return@trendingFighters
                        // A null result clears the list and shows a message, while a non-null one
                        // (even an empty list) clears the message.
                        if (result != null) {
                            fighterSearchResult.value = result
                            message.value = ""
                        } else {
                            fighterSearchResult.value = listOf()
                            message.value = "No fighters found"
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown by the call is logged rather than rethrown, and the
                    // coroutine still goes on to set SUCCESS.
                    logNonFatalIssue(e.message)
                }

            } else if (searchString.length < 3) {
                fighterSearchResult.value = listOf()
                message.value = "Type three characters to search for a fighter"
            } else {
                try {
                    DataManager.instance?.searchFighters(searchString) { result ->
                        if (searchString != latestSearch) return@searchFighters
                        if (result != null) {
                            fighterSearchResult.value = result
                            message.value = ""
                        } else {
                            fighterSearchResult.value = listOf()
                            message.value = "No fighters found"
                        }
                    }
                } catch (exception: Exception) {
                    logNonFatalIssue(exception.message)
                }
            }

            loadingState.value = LoadingStates.SUCCESS
        }
    }
}

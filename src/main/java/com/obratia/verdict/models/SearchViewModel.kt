/*
 * Runs fighter searches and exposes the results, a user-facing message and the loading state as
 * read-only StateFlows. Each onSearch call cancels the previous job and launches a new one in
 * viewModelScope, then branches on input length: empty loads the default results, one or two
 * characters clears results and prompts for more, and three or more runs a universal search. A
 * null DataManager instance or a null reply is turned into an empty list.
 */
package com.obratia.verdict.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.viewmodels.LoadingStates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {

    private val _searchResult = MutableStateFlow<List<BFFSections>>(emptyList())
    val searchResult: StateFlow<List<BFFSections>> = _searchResult.asStateFlow()

    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message.asStateFlow()

    private val _loadingState = MutableStateFlow<LoadingStates>(LoadingStates.IDLE)
    val loadingState: StateFlow<LoadingStates> = _loadingState.asStateFlow()

    private var searchJob: Job? = null


    fun onSearch(searchString: String) {
        // Cancelling first keeps an older, slower search from competing with the newest query for
        // the same flows.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Set before branching so every path starts as LOADING; unless the search was
            // replaced by a newer one, the finally block ends on SUCCESS, even after a caught exception.
            _loadingState.value = LoadingStates.LOADING
            try {
                if (searchString.isEmpty()) {
                    getDefaultSearch()
                } else if (searchString.length < 3) {
                    showMinimumCharsMessage()
                } else {
                    searchFighters(searchString)
                }
            } catch (e: Exception) {
                // Rethrowing lets a replaced job stop quietly instead of showing the error
                // message.
                if (e is CancellationException) throw e
                logNonFatalIssue(e.message)
                _message.value = "Something went wrong. Please try again later."
            } finally {
                // A cancelled job is no longer active here, so it cannot overwrite the LOADING
                // state set by its replacement.
                if (isActive) _loadingState.value = LoadingStates.SUCCESS
            }
        }
    }

    private suspend fun getDefaultSearch() {
        _searchResult.value = DataManager.getInstance()?.getDefaultSearch() ?: emptyList()
    }

    private suspend fun showMinimumCharsMessage() {
        _searchResult.value = emptyList()
        _message.value = "Type three characters to search for a fighter"
    }

    private suspend fun searchFighters(searchString: String) {
        val searchResults = DataManager.getInstance()?.universalSearch(searchString)
        _searchResult.value = searchResults ?: emptyList()
        // A null reply and an empty list both give "No fighters found"; any hit clears the
        // message.
        _message.value = if (searchResults.isNullOrEmpty()) {
            "No fighters found"
        } else {
            ""
        }
    }
}

/*
 * Loads all completed test sessions through the use case on the IO dispatcher and publishes them
 * through LiveData. A load starts at construction and again on each refresh call.
 */
package com.example.dashboard.feature.allResults

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.dashboard.interactors.AllCompletedTestSessionResultsUseCase
import com.example.test_session.domain.TestSession
import com.solbetix.core.AllDispatchers

import javax.inject.Inject

import kotlinx.coroutines.launch

class AllCompletedResultsViewModel @Inject constructor(
    private val useCase: AllCompletedTestSessionResultsUseCase
) : ViewModel() {

    private var isLoading = false

    var sessions = MutableLiveData<List<TestSession>>()

    init {
        loadSessions()
    }

    fun refreshSessions() {
        loadSessions()
    }

    private fun loadSessions() {
        // A refresh during a running load is dropped, not queued, so observers get only the
        // running load's result.
        if (isLoading) return
        isLoading = true
        viewModelScope.launch(AllDispatchers.io) {
            val data = useCase.loadSessions()
            // postValue is used because this block runs off the main thread.
            sessions.postValue(data)
            isLoading = false
        }
    }
}

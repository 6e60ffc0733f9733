/*
 * Holds the tablet dashboard's data. refreshContent starts two independent coroutines on the IO
 * dispatcher, one loading completed test sessions and one loading user progress. Each posts its
 * result to its own LiveData, and the two loads may finish in either order.
 */
package com.example.dashboard.feature.dashboard.tablet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.dashboard.interactors.AllCompletedTestSessionResultsUseCase
import com.example.dashboard.interactors.UserProgressLoadingUseCase
import com.example.test_session.domain.TestSession
import com.solbetix.core.AllDispatchers
import com.solbetix.user_progress.domain.UserProgressData
import javax.inject.Inject
import kotlinx.coroutines.launch

class DashboardTableViewModel @Inject constructor(
    private val userProgressLoading: UserProgressLoadingUseCase,
    private val allSessionsCase: AllCompletedTestSessionResultsUseCase
) : ViewModel() {

    var sessions: MutableLiveData<List<TestSession>> = MutableLiveData()

    val userProgress: MutableLiveData<UserProgressData> = MutableLiveData()

    fun refreshContent() {
        loadSessions()
        loadUserProgress()
    }

    private fun loadSessions() {
        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch(AllDispatchers.io) {
            // postValue is needed because this runs off the main thread; if several posts arrive
            // before the main thread handles them, only the last is delivered.
            sessions.postValue(allSessionsCase.loadSessions())
        }
    }

    private fun loadUserProgress() {
        viewModelScope.launch(AllDispatchers.io) {
            userProgress.postValue(userProgressLoading.loadProgress())
        }
    }

}

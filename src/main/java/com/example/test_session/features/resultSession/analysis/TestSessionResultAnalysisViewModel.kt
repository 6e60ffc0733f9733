/*
 * Loads a session's analysis through the use case on the IO dispatcher and publishes it as
 * LiveData for the fragment to observe.
 */
package com.example.test_session.features.resultSession.analysis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.test_session.interactors.TestSessionResultAnalysisUseCase
import com.solbetix.core.AllDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class TestSessionResultAnalysisViewModel @Inject constructor(
    private val useCase: TestSessionResultAnalysisUseCase,
) : ViewModel() {

    var analysis = MutableLiveData<TestAnalysisResult>()

    fun showAnalysis(sessionId: Int) {
        viewModelScope.launch(AllDispatchers.io) {
            // Uses postValue because this runs off the main thread.
            analysis.postValue(useCase.getAnalysis(sessionId))
        }
    }

}

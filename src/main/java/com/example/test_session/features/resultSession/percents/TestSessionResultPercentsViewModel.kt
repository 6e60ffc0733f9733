/*
 * Loads a session's percentage result through the use case on the IO dispatcher and publishes it
 * in result, which the fragment observes.
 */
package com.example.test_session.features.resultSession.percents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.test_session.interactors.TestSessionResultPercentsUseCase
import com.solbetix.core.AllDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class TestSessionResultPercentsViewModel @Inject constructor(
    private val useCase: TestSessionResultPercentsUseCase
) : ViewModel() {
    var result = MutableLiveData<ResultTestSession>()

    fun showResultSession(sessionId: Int) {
        viewModelScope.launch(AllDispatchers.io) {
            // postValue, not setValue, because this coroutine runs off the main thread.
            result.postValue(useCase.calculate(sessionId))
        }
    }
}

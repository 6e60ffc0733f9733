/*
 * Builds the question-number list for a session through the use case on the IO dispatcher and
 * publishes it in numbers, which the question-numbers fragment observes.
 */
package com.example.test_session.features.resultSession.questionNumbers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.test_session.features.resultSession.questionNumbers.adapter.QuestionListItem
import com.example.test_session.interactors.TestSessionResultQuestionNumbersUseCase
import com.solbetix.core.AllDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class TestSessionQuestionNumbersViewModel @Inject constructor(
    private val useCase: TestSessionResultQuestionNumbersUseCase
) : ViewModel() {
    var numbers = MutableLiveData<List<QuestionListItem>>()

    fun showNumbers(sessionId: Int) {
        viewModelScope.launch(AllDispatchers.io) {
            // postValue is needed here because the coroutine runs off the main thread.
            numbers.postValue(useCase.createNumbers(sessionId))
        }
    }
}

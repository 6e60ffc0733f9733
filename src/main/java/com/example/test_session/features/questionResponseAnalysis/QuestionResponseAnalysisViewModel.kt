/*
 * Loads one question's analysis off the main thread and publishes it through LiveData for the
 * analysis screen.
 */
package com.example.test_session.features.questionResponseAnalysis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.test_session.interactors.QuestionResponseAnalysisUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.session_commons.domain.DisplayQuestion

import javax.inject.Inject

import kotlinx.coroutines.launch

class QuestionResponseAnalysisViewModel @Inject constructor(
    private val useCase: QuestionResponseAnalysisUseCase
): ViewModel() {

    var displayQuestion: MutableLiveData<DisplayQuestion?> = MutableLiveData()

    /**
     * Runs on the IO dispatcher, so postValue is used rather than setValue. A null result is
     * posted too, and the activity reads it as question not found.
     */
    fun showAnalysis(questionId: Int, selectedAnswerIds: List<Int>) {
        viewModelScope.launch(AllDispatchers.io) {
            displayQuestion.postValue(useCase.findQuestion(questionId, selectedAnswerIds))
        }
    }
}

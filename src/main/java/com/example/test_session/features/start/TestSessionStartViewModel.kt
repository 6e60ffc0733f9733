/*
 * Holds the state of the test session start screen. At construction it reads the session question
 * count synchronously, then loads resume info on the IO dispatcher and posts it when done. The
 * start and resume actions combine the current count with either exam ids or the resumed session
 * id into a TestSessionStartSettings, which is emitted through startSelection for the screen to
 * act on.
 */
package com.example.test_session.features.start

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.test_session.domain.TestSessionStartInfo
import com.example.test_session.interactors.TestSessionStartUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SingleLiveEvent
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.utils.debugMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

class TestSessionStartViewModel @Inject constructor(
  private val useCase: TestSessionStartUseCase
) : ViewModel() {
  var resumeInfo: MutableLiveData<TestSessionStartInfo> = MutableLiveData()
  var questionsCount: MutableLiveData<Int> = MutableLiveData(0)
  var startSelection: MutableLiveData<TestSessionStartSettings> = SingleLiveEvent()

  init {
    loadQuestionsCount()
    loadResumeInfo()
  }

  fun startNewSession(examIds: List<Int> = emptyList()) {
    val sessionQuestionsCount = questionsCount.value ?: return

    debugMessage(this, "Starting new session with exam ids: $examIds")
    // A new session gets -1 in the position where resumeSession passes the resumed session id.
    startSelection.value = TestSessionStartSettings(
      false,
      sessionQuestionsCount,
      -1,
      examIds
    )
  }

  fun resumeSession() {
    val sessionQuestionsCount = questionsCount.value ?: return

    // Returns without emitting anything when resume info has not arrived yet or carries no session
    // id.
    startSelection.value = TestSessionStartSettings(
      true,
      sessionQuestionsCount,
      resumeInfo.value?.resumeInfo?.sessionId ?: return,
      emptyList())
  }

  fun changeSessionQuestionsCount(newCount: Int) {
    useCase.changeSessionQuestionsCount(newCount)
    questionsCount.value = newCount
  }

  private fun loadResumeInfo() {
    debugMessage(this, "Asking for resume info")
    viewModelScope.launch(AllDispatchers.io) {
      val info = useCase.getResumeInfo()
      // Uses postValue because this runs on the IO dispatcher, and setting value off the main
      // thread throws.
      resumeInfo.postValue(info)
    }
  }

  private fun loadQuestionsCount() {
    questionsCount.value = useCase.getSessionQuestionsCount()
  }
}

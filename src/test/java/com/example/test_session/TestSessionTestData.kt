/*
 * Shared fixtures for the test_session tests. The Robolectric application feeds the dependency
 * component. storedSession uses that component's use case to start a new session over the bundled
 * questions, plays its first two questions, can mark it completed, and saves it through the local
 * repository. The other tests build their screens from the id it returns.
 */
package com.example.test_session

import android.app.Application
import com.example.test_session.di.TestSessionFactory
import com.example.test_session.domain.SortedSessionQuestions
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionCompletion
import com.solbetix.session_commons.domain.TestSessionStartSettings
import com.solbetix.sessions_storage.onIo
import org.robolectric.RuntimeEnvironment

internal val application: Application get() = RuntimeEnvironment.getApplication()

/**
 * Resolved anew on each read, so it returns whatever component TestSessionFactory holds for the
 * current test's application.
 */
internal val component get() = TestSessionFactory.getComponent(application)

/**
 * Stores a session of the bundled questions: the first answered right, the second wrong, the rest
 * unanswered, with 7 s spent on each of the first two.
 */
internal fun storedSession(questionsCount: Int, completed: Boolean, stoppedAt: Int = 0): TestSession = onIo {
    // The same settings the start screen sends for a fresh session, as
    // TestSessionStartSettingsTest-style checks in the start screen test assert, with the question
    // count varied.
    val session = component.testSessionUseCase.newSession(TestSessionStartSettings(false, questionsCount, -1, emptyList()))
    session.saveAnswer(session.currentQuestionContent.correctAnswersIds)
    session.moveNextQuestion(7_000)
    val question = session.currentQuestionContent
    // Picks any answer id outside the correct set. If the second question had only correct
    // answers, first would throw NoSuchElementException.
    session.saveAnswer(listOf(question.answers.first { it.id !in question.correctAnswersIds }.id))
    session.moveNextQuestion(7_000)
    session.stoppedQuestionIndex = stoppedAt
    // 61_000 ms is what the review screen shows as "1 minute 1 second".
    session.totalSpentTime = 61_000
    if (completed) {
        // With five questions this gives 1 correct, 1 wrong and 3 unanswered, the counts the
        // results screen test expects.
        val sorted = SortedSessionQuestions(session.questions)
        session.markCompleted(1_000L, TestSessionCompletion.ResultSession(sorted.correctAnswersIds, sorted.wrongAnswersIds, sorted.unansweredAnswersIds))
    }
    // saveSession returns a Long, narrowed to Int. The id is written back so callers can open
    // screens for this session.
    session.id = component.localTestSessionRepository.saveSession(session).toInt()
    session
}

/*
 * Creates, resumes and saves test sessions. newSession combines the current questions file, the
 * flattened answer history, the current exam and module settings, then creates a session bounded
 * by the requested question count and exam ids. resumeSession and saveSession hand off to the
 * sessions repository.
 */
package com.example.test_session.interactors

import com.example.test_session.data.NewTestingSessionCreator
import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionModuleSettings
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswersFlatten
import com.solbetix.session_commons.domain.TestSessionStartSettings

import javax.inject.Inject

class TestSessionUseCase @Inject constructor(
    private val testSessionRepository: TestSessionsRepository,
    private val contentRepository: ContentRepository,
    private val questionAnswersRepository: QuestionAnswersRepository,
    private val currentExam: CurrentExam,
    private val testSessionModuleSettings: TestSessionModuleSettings,
) {

    suspend fun newSession(settings: TestSessionStartSettings): TestSession {
        // The same questions file feeds both the creator and the id list given to
        // QuestionAnswersFlatten, so stored answers are matched against the question set the
        // session is built from.
        val questionsFile = contentRepository.questionsFile()
        return NewTestingSessionCreator(
            questionsFile = questionsFile,
            answeredQuestions = QuestionAnswersFlatten(
                allQuestionIds = questionsFile
                    .allQuestions.map { it.id },
                allAnswers = questionAnswersRepository.getAllAnswers()
            ).flatten(),
            currentExam = currentExam,
            testSessionModuleSettings = testSessionModuleSettings
        ).create(
            maximumQuestions = settings.questionsCount,
            selectedExamsIds = settings.examIdsSelected
        )
    }

    /**
     * Requires settings.sessionId to be set: a null id throws NullPointerException at the !!
     * before the repository is queried, whereas an id with no stored session returns null.
     */
    suspend fun resumeSession(settings: TestSessionStartSettings): TestSession? {
        return testSessionRepository.getSessionWithId(
            settings.sessionId!!// always should be not null for this mode
        )
    }

    /**
     * Returns the Long that the repository's saveSession produces for the stored session.
     */
    suspend fun saveSession(session: TestSession): Long {
        return testSessionRepository.saveSession(session)
    }

}

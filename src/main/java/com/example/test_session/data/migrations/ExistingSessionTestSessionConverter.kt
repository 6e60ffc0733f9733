/*
 * Rebuilds a TestSession from a stored active-session entity by looking up its questions in the
 * questions file and pairing each question with the user's recorded response. create runs three
 * steps in a fixed order, and the steps hand data to each other through the mutable fields, so
 * each call replaces the state left by the previous call.
 */
package com.example.test_session.data.migrations

import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionCreation
import com.solbetix.content.domain.Question
import com.solbetix.content.domain.QuestionsFile
import com.solbetix.sessions_storage.activeSession.ActiveSessionEntity
import com.solbetix.sessions_storage.domain.TestSessionQuestion

class ExistingSessionTestSessionConverter(
    private val questionsFile: QuestionsFile,
    private val defaultExamId: String,
) {
    /**
     * create sets this before the other steps run; reading it before any create call throws,
     * because it is lateinit.
     */
    private lateinit var sessionEntity: ActiveSessionEntity
    private var sessionQuestions: List<Question> = emptyList()
    private var convertedQuestions: List<TestSessionQuestion> = emptyList()

    fun create(activeSession: ActiveSessionEntity): TestSession {
        sessionEntity = activeSession
        findSessionQuestions()
        convertNewFormatSession()
        return createResultSession()
    }

    private fun findSessionQuestions() {
        sessionQuestions = questionsFile.questionsForIds(sessionEntity.questionIds)
    }

    private fun convertNewFormatSession() {
        convertedQuestions = sessionQuestions.map { question ->
            val response = sessionEntity.userResponses.firstOrNull { response ->
                response.questionId == question.id
            }

            TestSessionQuestion(
                questionId = question.id,
                isBookmarked = response?.isMarked ?: false,
                spentTime = response?.questionTime ?: 0L,
            ).apply {
                // An empty or absent selection skips updateAnswer, so unanswered questions keep
                // whatever state the constructor gives them.
                val selectedIds = response?.selectedAnswerIds.orEmpty()
                if (selectedIds.isNotEmpty()) updateAnswer(selectedIds, question.isAnswerCorrect(selectedIds))
            }
        }
    }

    private fun createResultSession(): TestSession {
        // examId always comes from defaultExamId, not from the entity.
        return TestSession(
            questions = convertedQuestions,
            creation = TestSessionCreation(
                createdOn = sessionEntity.startingTime,
                examId = defaultExamId,
            ),
            stoppedQuestionIndex = sessionEntity.stoppedQuestionIndex,
            totalSpentTime = sessionEntity.totalTime,
        )
    }
}

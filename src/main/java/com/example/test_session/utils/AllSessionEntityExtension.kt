/*
 * Rebuilds a domain TestSession from a stored sessions entity whose content JSON uses the V1
 * layout. convertFromV1 deserializes the JSON and turns its legacy question records into session
 * questions. Each answered question is graded against the content question list. For completed
 * sessions, a result summary is then built from those same graded questions.
 */
package com.example.test_session.utils

import com.example.test_session.data.sessionEntities.TestSessionStorageModelV1
import com.example.test_session.domain.SortedSessionQuestions
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionCompletion
import com.example.test_session.domain.TestSessionCreation
import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.TestSessionQuestion

fun AllSessionsEntity.convertFromV1(defaultExamId: String, allContentQuestions: List<Question>): TestSession {
    val deserialized = TestSessionStorageModelV1.deserialize(contentJson)
    // The entity's own id and completion flag overwrite the values decoded from the JSON, so the
    // row's columns take precedence.
    deserialized.id = id
    deserialized.isCompleted = isCompleted

    val sessionQuestions = deserialized.questions.toSessionQuestions(allContentQuestions)
    return TestSession(
        sessionQuestions,
        TestSessionCreation(deserialized.startTimeMilliseconds, defaultExamId),
        stoppedQuestionIndex = deserialized.stoppedQuestionIndex,
        totalSpentTime = deserialized.spentTimeMilliseconds,
        id = id,
        completion = if (deserialized.isCompleted) TestSessionCompletion(
            -1,
            sessionQuestions.calculateResultSession()
        ) else null,
    )
}

private fun List<TestSessionStorageModelV1.DeprecatedTestSessionQuestion>.toSessionQuestions(allQuestions: List<Question>): List<com.solbetix.sessions_storage.domain.TestSessionQuestion> {
    return this.map { deprecatedQuestion ->
        val sessionQuestion = TestSessionQuestion(
            deprecatedQuestion.questionId,
            deprecatedQuestion.isBookmarked,
            deprecatedQuestion.timeSpent
        )
        // Questions with no stored answer ids are returned with no answer set.
        if (deprecatedQuestion.userAnswerIds.isNotEmpty()) {
            val question = allQuestions.firstOrNull { it.id == deprecatedQuestion.questionId }
            sessionQuestion.updateAnswer(
                deprecatedQuestion.userAnswerIds,
                question?.isAnswerCorrect(deprecatedQuestion.userAnswerIds) == true
            )
        }
        sessionQuestion
    }
}

private fun List<com.solbetix.sessions_storage.domain.TestSessionQuestion>.calculateResultSession(): TestSessionCompletion.ResultSession {
    // The correct, wrong and unanswered id lists of SortedSessionQuestions are passed to the
    // result in that order.
    val sessionQuestions = SortedSessionQuestions(this)
    return TestSessionCompletion.ResultSession(
        sessionQuestions.correctAnswersIds,
        sessionQuestions.wrongAnswersIds,
        sessionQuestions.unansweredAnswersIds
    )
}

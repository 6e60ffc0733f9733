/*
 * Adapts legacy test session entities to the all-sessions storage. One path builds save info that
 * writes the legacy JSON into the new store. The other wraps the entity as an AllSessionsEntity
 * and decodes it through the V1 converter into a TestSession.
 */
package com.example.test_session.utils

import com.example.test_session.domain.TestSession
import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.sessions_storage.testSession.TestSessionEntity

fun TestSessionEntity.convertNewFormat(defaultExamId: String): AllSessionsSaveProcess.NewSavingInfo {
    return AllSessionsSaveProcess.NewSavingInfo(
        sessionStartTimeMilliseconds = takingTimeMilliseconds,
        isSessionCompleted = true,
        type = SessionTypes.Test,
        contentJson = sessionJson,
        examId = defaultExamId,
        version = 1
    )
}

fun TestSessionEntity.convertToCurrentActiveType(
    defaultExamId: String,
    allQuestions: List<Question>
): TestSession {
    val mapped = AllSessionsEntity(
        contentJson = this.sessionJson,
        type = SessionTypes.Test.name,
        subType = "",
        createdMilliseconds = this.takingTimeMilliseconds,
        lastUpdatedMilliseconds = 0,
        isCompleted = true,
        examId = defaultExamId
    )

    // The default exam id given here also becomes the exam id of the session's creation record.
    return mapped.convertFromV1(defaultExamId, allQuestions)
}

/*
 * Bundles the test, practice and new-format session lists, an optional active session, the
 * answered question ids and the new-format answers into one value that kotlinx.serialization can
 * encode and decode whole.
 */
package com.solbetix.application_settings.feature.sendProgress.domain

import com.solbetix.sessions_storage.activeSession.ActiveSessionEntity
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.PracticeSessionsEntity
import com.solbetix.sessions_storage.domain.QuestionAnswersEntity
import com.solbetix.sessions_storage.testSession.TestSessionEntity
import com.solbetix.user_progress.domain.AnsweredQuestionIds
import kotlinx.serialization.Serializable

/**
 * The serialization plugin builds this class's serializer only if every property type is itself
 * serializable, and activeSession is the only property that may be null.
 */
@Serializable
data class DatabaseSnapshotSessions(
    val testSessions: List<TestSessionEntity>,
    val activeSession: ActiveSessionEntity?,
    val practiceSessions: List<PracticeSessionsEntity>,
    val newFormatSessions: List<AllSessionsEntity>,
    val answeredQuestionIds: AnsweredQuestionIds,
    val newFormatAnswers: List<QuestionAnswersEntity>
)

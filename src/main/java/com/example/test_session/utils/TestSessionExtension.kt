/*
 * Converts a test session to and from a row of the shared sessions table. The whole session is
 * stored as JSON next to columns for start time, completion, exam id and type, and each row is
 * stamped with version 2. convertFromV2 reads rows in this format back into a TestSession.
 */
package com.example.test_session.utils

import com.example.test_session.domain.TestSession
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val CURRENT_VERSION = 2

/**
 * ignoreUnknownKeys makes decoding skip JSON fields that TestSession does not declare, instead of
 * throwing.
 */
private val json = Json { ignoreUnknownKeys = true }

fun TestSession.toDatabaseSavingFormat(): AllSessionsSaveProcess.NewSavingInfo {
    return AllSessionsSaveProcess.NewSavingInfo(
        sessionStartTimeMilliseconds = creation.createdOn,
        isSessionCompleted = isCompleted(),
        examId = creation.examId,
        type = SessionTypes.Test,
        contentJson = json.encodeToString(this),
        version = CURRENT_VERSION
    )
}

/**
 * Decodes a row saved by toDatabaseSavingFormat; the row id becomes the session id.
 */
fun AllSessionsEntity.convertFromV2(): TestSession {
    // The id is set after decoding, so it replaces whatever id the JSON holds.
    return json.decodeFromString<TestSession>(contentJson).also { it.id = id }
}

package com.example.practice.utils

import com.example.practice.domain.PracticeSession
import com.solbetix.core.SectionSelection
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.domain.SessionTypes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Version 3 is the PracticeSession JSON itself; 1 and 2 are the older storage models. The sub type
 * names the section, so the last session of one section can be found.
 */
const val PRACTICE_SESSION_VERSION = 3

/**
 * For example, a Chapter section named Algebra gives "Chapter:Algebra".
 */
fun practiceSubType(type: SectionSelection.SectionType, sectionName: String): String = "${type.name}:$sectionName"

/**
 * The start time comes from the session's creation, not from the save, so every save carries the
 * same value.
 */
fun PracticeSession.toDatabaseSavingFormat(): AllSessionsSaveProcess.NewSavingInfo {
    return AllSessionsSaveProcess.NewSavingInfo(
        sessionStartTimeMilliseconds = creation.createdOn,
        isSessionCompleted = isCompleted,
        examId = creation.examId,
        type = SessionTypes.Practice,
        contentJson = Json.encodeToString(this),
        subType = practiceSubType(creation.sectionType, creation.sectionName),
        version = PRACTICE_SESSION_VERSION
    )
}

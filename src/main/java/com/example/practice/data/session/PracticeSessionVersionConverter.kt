/*
 * Turns a stored sessions row into a PracticeSession by choosing a decoder from the row's version,
 * then overwriting the id and matching completion to the row. The current version decodes straight
 * into PracticeSession, and version 2 goes through PracticeSessionStorageModelV2.deserialize.
 * Every other version is read as V1, and its answer lists are rebuilt from per-question flags.
 */
package com.example.practice.data.session

import com.example.practice.data.session.entities.PracticeSessionStorageModelV1
import com.example.practice.data.session.entities.PracticeSessionStorageModelV2
import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeSessionAnswers
import com.example.practice.domain.PracticeSessionCompletion
import com.example.practice.domain.PracticeSessionCreation
import com.example.practice.utils.PRACTICE_SESSION_VERSION
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Reads a stored practice session of any version; the row's id and completion win over the JSON.
 */
@Suppress("DEPRECATION")
class PracticeSessionVersionConverter {
    /**
     * JSON keys the target class lacks are skipped instead of failing. Malformed JSON still makes
     * decoding throw, and convert does not catch it.
     */
    private val format = Json { ignoreUnknownKeys = true }

    fun convert(entity: AllSessionsEntity): PracticeSession {
        val session = when (entity.version) {
            PRACTICE_SESSION_VERSION -> format.decodeFromString<PracticeSession>(entity.contentJson)
            2 -> fromV2(PracticeSessionStorageModelV2.deserialize(entity.contentJson))
            else -> fromV1(format.decodeFromString<PracticeSessionStorageModelV1>(entity.contentJson))
        }
        session.id = entity.id
        // A completed row keeps the session's own completion if it has one; otherwise it gets a
        // completion stamped with lastUpdatedMilliseconds. An unfinished row always loses any
        // completion stored in the JSON.
        if (entity.isCompleted && session.completion == null) {
            session.completion = PracticeSessionCompletion(entity.lastUpdatedMilliseconds)
        } else if (!entity.isCompleted) {
            session.completion = null
        }
        return session
    }

    private fun fromV2(model: PracticeSessionStorageModelV2) = PracticeSession(
        questions = model.questions,
        answers = PracticeSessionAnswers(model.correctAnswerIds.toMutableList(), model.wrongAnswerIds.toMutableList()),
        stoppedQuestionIndex = model.stoppedQuestionIndex,
        creation = PracticeSessionCreation(model.startTimeMilliseconds, model.examId, model.sectionName, model.sectionType)
    )

    private fun fromV1(model: PracticeSessionStorageModelV1): PracticeSession {
        // For example, questions 5, 7 and 9, where 5 was answered right, 7 wrong and 9 not at all,
        // give correct [5] and wrong [7].
        val answered = model.questions.filter { it.getDidUserAnswer() }
        return PracticeSession(
            questions = model.questions,
            answers = PracticeSessionAnswers(
                answered.filter { it.isAnsweredCorrect }.map(TestSessionQuestion::questionId).toMutableList(),
                answered.filter { !it.isAnsweredCorrect }.map(TestSessionQuestion::questionId).toMutableList()
            ),
            stoppedQuestionIndex = model.stoppedQuestionIndex,
            creation = PracticeSessionCreation(model.startTimeMilliseconds, model.examId, model.sectionName, model.sectionType)
        )
    }
}

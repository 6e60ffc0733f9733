/*
 * Serializable record of one practice session's progress: its question ids, answered ids, correct
 * and wrong counts, stopping index and completion flag.
 */
package com.solbetix.sessions_storage.domain

import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * An omitted creationTime becomes the construction moment in epoch milliseconds.
 */
@Deprecated("We need to get rid of it...")
@Serializable
class PracticeSessionsEntity(
    var selectionType: String = "",
    var idSection: String = "",
    var questionIds: List<Int> = listOf(),
    var answeredQuestionsIds: List<Int> = listOf(),
    var correctAnswersCount: Int = 0,
    var wrongAnswersCount: Int = 0,
    var stoppedQuestionIndex: Int = 0,
    var creationTime: Long = Calendar.getInstance().timeInMillis,
    var isCompleted: Boolean = false,
    var id: Int = 0
)

/*
 * Serializable per-question state in a test session; the answer ids and correctness flag are
 * read-only from outside and change together only through updateAnswer.
 */
package com.solbetix.sessions_storage.domain

import kotlinx.serialization.Serializable

@Serializable
class TestSessionQuestion(

    val questionId: Int,

    var isBookmarked: Boolean = false,

    var spentTime: Long = 0

) {
    var answeredIds: List<Int> = arrayListOf()
        private set

    var isAnsweredCorrect: Boolean = false
        private set

    fun isErrorQuestion(): Boolean {
        return questionId == -1
    }

    /**
     * Passing an empty list to updateAnswer makes this false again.
     */
    fun getDidUserAnswer(): Boolean {
        return answeredIds.isNotEmpty()
    }

    fun updateAnswer(newAnsweredIds: List<Int>, didAnswerCorrect: Boolean) {
        answeredIds = newAnsweredIds
        isAnsweredCorrect = didAnswerCorrect
    }
}

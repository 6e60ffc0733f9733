/*
 * Serializable chapter holding an id, name and question list; the count, id list and lookup below
 * are recomputed from that list on every access.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
class Chapter(
    var id : Int = -1,
    var name : String = "",
    var examQuestions : MutableList<Question> = mutableListOf()
) {
    val questionsCnt
        get() = examQuestions.size

    /**
     * Keeps the list's order, and repeated ids stay repeated.
     */
    val questionIds
        get() = examQuestions.map { it.id }

    fun hasQuestion(questionId: Int) = examQuestions.any { it.id == questionId }

}

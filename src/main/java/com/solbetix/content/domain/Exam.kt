package com.solbetix.content.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let missing fields deserialize; a null unsortedQuestions counts as empty, and
 * allQuestions is rebuilt on each access.
 */
@Serializable
class Exam (
    var id : Int = -1,
    var name : String = "",
    var chapters : MutableList<Chapter> = mutableListOf(),
    private var unsortedQuestions : List<Question>? = null,
) {
    // Questions not assigned to any chapter come first, followed by each chapter's questions
    val allQuestions
        get() = (unsortedQuestions ?: emptyList()) + chapters.flatMap { it.examQuestions }

}

package com.solbetix.core

/**
 * One entry of the practice section and filter lists. savedSessionId is the id of the section's
 * unfinished session, -1 when there is none.
 */
class SectionSelection(
    val type: SectionType,
    val id: Int = -1,
    val name: String = "",
    val questionsCount: Int = 0,
    val answeredCount: Int = 0,
    val correctCount: Int = 0,
    val savedSessionId: Int = -1
) {
    /**
     * -1 is the only "no session" value; any other id, even 0, counts as saved.
     */
    val hasSavedSession: Boolean
        get() = savedSessionId != -1

    enum class SectionType { NothingSelected, AllQuestions, Chapter, Unanswered, Wrong, Bookmarked }
}

/*
 * Builds the four filter entries in the order all, unanswered, wrong, bookmarked. All four come
 * from a single flattening of the stored answers against the question ids. QuestionsFilter reuses
 * filterName as the section name of a new session.
 */
package com.example.practice.data.sectionSelection

import com.solbetix.core.SectionSelection
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.session_commons.domain.QuestionAnswersFlatten

/**
 * The filters over the whole question file: all, unanswered, wrong and bookmarked questions.
 */
class PracticeSectionsAllFilters(
    private val allAnswers: List<QuestionAnswer>,
    private val allQuestionsIds: List<Int>,
    private val markingsCount: Int
) {
    fun load(): List<SectionSelection> {
        // For example, 10 question ids with 4 entries in allTriedIds and 3 in correctIds give
        // AllQuestions 10 questions, 4 answered and 3 correct.
        val flatten = QuestionAnswersFlatten(allQuestionsIds, allAnswers).flatten()
        val answered = flatten.allTriedIds.size
        return listOf(
            SectionSelection(SectionType.AllQuestions, name = filterName(SectionType.AllQuestions),
                questionsCount = allQuestionsIds.size, answeredCount = answered, correctCount = flatten.correctIds.size),
            SectionSelection(SectionType.Unanswered, name = filterName(SectionType.Unanswered),
                questionsCount = flatten.remainingQuestionsCount),
            SectionSelection(SectionType.Wrong, name = filterName(SectionType.Wrong),
                questionsCount = flatten.wrongIds.size, answeredCount = flatten.wrongIds.size),
            SectionSelection(SectionType.Bookmarked, name = filterName(SectionType.Bookmarked),
                questionsCount = markingsCount)
        )
    }

    companion object {
        /**
         * Chapter and NothingSelected fall into else and both get "All questions".
         */
        fun filterName(type: SectionType): String = when (type) {
            SectionType.Unanswered -> "Unanswered questions"
            SectionType.Wrong -> "Wrongly answered questions"
            SectionType.Bookmarked -> "Bookmarked questions"
            else -> "All questions"
        }
    }
}

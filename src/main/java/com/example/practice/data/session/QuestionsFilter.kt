/*
 * Maps a section type and id to its question pool and display name, using the questions file, the
 * flattened answers and the bookmarks.
 */
package com.example.practice.data.session

import com.example.practice.data.bookmarks.PracticeQuestionBookmarker
import com.example.practice.data.sectionSelection.PracticeSectionsAllFilters
import com.solbetix.content.domain.Question
import com.solbetix.content.domain.QuestionsFile
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.session_commons.domain.QuestionAnswerFlattenResult

/**
 * The question pool and the name of a practice section or filter.
 */
class QuestionsFilter(
    private val questions: QuestionsFile,
    private val flatten: QuestionAnswerFlattenResult,
    private val bookmarker: PracticeQuestionBookmarker
) {
    fun filter(type: SectionType, sectionId: Int): List<Question> {
        val all = questions.allQuestions
        // The when has no else branch and covers every SectionType constant, so adding a constant
        // stops this from compiling until it is handled.
        return when (type) {
            SectionType.Chapter -> questions.questionsChapterWith(sectionId)
            SectionType.Unanswered -> all.filter { !flatten.allTriedIds.contains(it.id) }
            SectionType.Wrong -> all.filter { flatten.wrongIds.contains(it.id) }
            // bookmarkedIds reads the store once, and the result keeps the questions in
            // question-file order.
            SectionType.Bookmarked -> bookmarker.bookmarkedIds.let { ids -> all.filter { ids.contains(it.id) } }
            SectionType.AllQuestions, SectionType.NothingSelected -> all
        }
    }

    fun sectionName(type: SectionType, sectionId: Int): String = when (type) {
        // An unknown chapter id gives an empty name, and all other types reuse the filter labels.
        SectionType.Chapter -> questions.allChapters.firstOrNull { it.id == sectionId }?.name ?: ""
        else -> PracticeSectionsAllFilters.filterName(type)
    }
}

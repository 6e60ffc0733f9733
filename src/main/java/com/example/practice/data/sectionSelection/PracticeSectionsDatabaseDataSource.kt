/*
 * Builds the practice section lists from question content, stored answers, past sessions and
 * bookmarks. Both methods first read all answers and all question ids. Sections join the exams
 * with the sessions store, a flattened answer view and the current exam. Filters join the answers
 * and ids with the bookmark count. Each call recomputes everything from the sources and caches
 * nothing.
 */
package com.example.practice.data.sectionSelection

import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase
import com.example.practice.data.bookmarks.PracticeQuestionBookmarker
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.core.SectionSelection
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswersFlatten
import com.solbetix.sessions_storage.data.AllSessionsDao

import javax.inject.Inject

class PracticeSectionsDatabaseDataSource @Inject constructor(
    private val contentRepository: ContentRepository,
    private val bookmarksDao: IBookmarkedPracticeQuestionsDatabase,
    private val questionAnswersRepository: QuestionAnswersRepository,
    private val allSessionsDao: AllSessionsDao,
    private val currentExam: CurrentExam
) : PracticeSectionsRepository.DataSource {

    override suspend fun getAllSections(): List<SectionSelection> {
        val allAnswers = questionAnswersRepository.getAllAnswers()
        val allQuestionsIds = contentRepository.questionsFile().allQuestions.map { it.id }
        // The flattened view is built from the full id list as well as the answers. The chapter
        // loader receives only this result, not the raw answers.
        val flatten = QuestionAnswersFlatten(allQuestionsIds, allAnswers)
            .flatten()
        return PracticeSectionsExamChapters(
            contentRepository.questionsFile().exams,
            allSessionsDao,
            flatten,
            currentExam
        ).load()
    }

    override suspend fun getAllFilters(): List<SectionSelection> {
        val allAnswers = questionAnswersRepository.getAllAnswers()
        val allQuestionsIds = contentRepository.questionsFile().allQuestions.map { it.id }
        // The filters receive only the number of bookmarks, not the bookmarked ids themselves.
        val markingsCount = PracticeQuestionBookmarker(bookmarksDao).markingsCount
        return PracticeSectionsAllFilters(
            allAnswers,
            allQuestionsIds,
            markingsCount
        ).load()
    }
}

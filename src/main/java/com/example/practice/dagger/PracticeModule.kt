/*
 * Dagger module that binds the practice feature's data-source interfaces to concrete classes. The
 * Context given to the constructor backs both the bookmarks store and the preference store.
 * Content, sessions storage, exam and answers dependencies arrive as method parameters from the
 * other modules of the component. Both data-source providers take the bookmarks store as a
 * parameter, so it comes from provideBookmarkedPracticeQuestions.
 */
package com.example.practice.dagger

import android.content.Context
import com.example.practice.data.bookmarks.BookmarkedPracticeQuestionsDatabase
import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase
import com.example.practice.data.preferences.PracticePreferenceDataSource
import com.example.practice.data.preferences.PracticePreferenceLocalDataSource
import com.example.practice.data.sectionSelection.PracticeSectionsDatabaseDataSource
import com.example.practice.data.sectionSelection.PracticeSectionsRepository
import com.example.practice.data.session.PracticeSessionDatabaseDataSource
import com.example.practice.data.session.PracticeSessionRepository
import com.solbetix.application_settings.ExamInfoRepository
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.sessions_storage.data.AllSessionsDao
import dagger.Module
import dagger.Provides

@Module
class PracticeModule(private val context: Context) {

    // The checked-in factory calls this under the JVM name of an internal function of the
    // practice_release module.
    @Provides
    @JvmName("practiceSessionRepository\$practice_release")
    fun practiceSessionRepository(
        contentRepository: ContentRepository,
        dao: AllSessionsDao,
        examInfoRepository: ExamInfoRepository,
        bookmarksDao: IBookmarkedPracticeQuestionsDatabase,
        questionAnswersRepository: QuestionAnswersRepository,
        currentExam: CurrentExam
    ): PracticeSessionRepository.DataSource = PracticeSessionDatabaseDataSource.getInstance(
        contentRepository, dao, examInfoRepository, bookmarksDao, questionAnswersRepository, currentExam
    )

    /**
     * This method has no scope annotation, so Dagger calls it on every request and each injection
     * gets a new store built on the module's context.
     */
    @Provides
    fun provideBookmarkedPracticeQuestions(): IBookmarkedPracticeQuestionsDatabase =
        BookmarkedPracticeQuestionsDatabase(context)

    @Provides
    fun providePracticePreferenceDataSource(): PracticePreferenceDataSource =
        PracticePreferenceLocalDataSource(context)

    /**
     * This method is also unscoped, so each request constructs a new
     * PracticeSectionsDatabaseDataSource from the injected content, bookmarks, answers, sessions
     * and exam dependencies.
     */
    @Provides
    fun providePracticeSectionsDataSource(
        contentRepository: ContentRepository,
        bookmarksDao: IBookmarkedPracticeQuestionsDatabase,
        questionAnswersRepository: QuestionAnswersRepository,
        allSessionsDao: AllSessionsDao,
        currentExam: CurrentExam
    ): PracticeSectionsRepository.DataSource = PracticeSectionsDatabaseDataSource(
        contentRepository, bookmarksDao, questionAnswersRepository, allSessionsDao, currentExam
    )
}

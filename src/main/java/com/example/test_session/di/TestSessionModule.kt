/*
 * Binds the test session feature's own dependencies: app content from the content repository, the
 * database-backed session data source, the repository over it, the result-percents use case with
 * its pass mark, the preference-backed settings source and the time module. Of these bindings,
 * only the settings source uses the context given to the constructor. None of the provider methods
 * is scoped, so each injection calls the method again and gets a new object.
 */
package com.example.test_session.di

import android.content.Context
import com.example.test_session.data.TestSessionModuleSettingsPreferenceDataSource
import com.example.test_session.data.TestSessionsDataSource
import com.example.test_session.data.TestSessionsDatabaseDataSource
import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSessionModuleSettings
import com.example.test_session.domain.TestSessionQuestionsAttachment
import com.example.test_session.interactors.TestSessionResultPercentsUseCase
import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.AppContent
import com.solbetix.content.domain.CurrentExam
import com.solbetix.core.TimeModule
import com.solbetix.core.TimeModuleImpl
import com.solbetix.reporting.LogicIssuesReporter
import com.solbetix.sessions_storage.data.AllSessionsDao
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class TestSessionModule(private val context: Context) {

    @Provides
    fun provideAppContent(appContentRepository: AppContentRepository): AppContent {
        // Content is fetched from the repository at each injection; the module does not hold it.
        return appContentRepository.getContent()
    }

    @Provides
    fun provideTestSessionDataSource(
        dao: AllSessionsDao,
        contentRepository: ContentRepository,
        currentExam: CurrentExam
    ): TestSessionsDataSource {
        // Anything that injects TestSessionsDataSource gets this database implementation.
        return TestSessionsDatabaseDataSource(dao, contentRepository, currentExam)
    }

    @Provides
    fun provideTestSessionDatabaseRepository(
        dataSource: TestSessionsDataSource,
        sessionModeAttachment: Lazy<TestSessionQuestionsAttachment>
    ): TestSessionsRepository {
        // The attachment is passed as a Lazy, so it is built only when the repository first calls
        // get, and that repository then reuses it.
        return TestSessionsRepository(dataSource, sessionModeAttachment)
    }

    @Provides
    fun provideTestSessionResultPercents(
        testSessionsRepository: TestSessionsRepository,
        logicReporter: LogicIssuesReporter
    ): TestSessionResultPercentsUseCase {
        // The pass mark comes from the private constant below, so other classes see it only
        // through this use case.
        return TestSessionResultPercentsUseCase(testSessionsRepository, logicReporter, MINIMUM_PASSING_PERCENTS)
    }

    @Provides
    fun provideTestSessionModuleSettingsDataSource(): TestSessionModuleSettings.DataSource {
        return TestSessionModuleSettingsPreferenceDataSource(context)
    }

    @Provides
    fun provideTimeModule(): TimeModule {
        return TimeModuleImpl()
    }

    companion object {
        /**
         * Passing score of the real exam.
         */
        private const val MINIMUM_PASSING_PERCENTS = 65
    }
}

/*
 * Supplies the dashboard's Dagger bindings for settings, bundled domain info, and the cloud
 * repositories backed by Firebase data sources. Two use cases, qualified by name, sync test
 * sessions in the old and new cloud formats. Each pairs a cloud TestSessionsRepository with the
 * local repository taken from a separate TestSessionFactory component. None of the provider
 * methods is scoped, so every injection builds new objects.
 */
package com.example.dashboard.di

import android.content.Context

import com.example.dashboard.data.DomainInfoBundledDataSource
import com.example.dashboard.data.DomainInfoDataSource
import com.example.dashboard.feature.sync.data.TestSessionsFirebaseNewFormatDataSource
import com.example.dashboard.feature.sync.data.TestSessionsFirebaseOldFormatDataSource
import com.example.dashboard.feature.sync.data.UserProgressFirebaseDataSource
import com.example.dashboard.interactors.FirebaseTestSessionsSyncUseCase
import com.example.dashboard.utils.DashboardSettings
import com.example.dashboard.utils.DashboardSettingsPreference
import com.example.test_session.data.TestSessionsDataSource
import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.di.TestSessionFactory
import com.example.test_session.domain.TestSessionQuestionsAttachment
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.data.QuestionAnswersRepository

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DashboardModule (private val context: Context) {
    @Provides
    fun provideDashboardSettings(): DashboardSettings {
        return DashboardSettingsPreference(context)
    }

    @Provides
    @Named(CLOUD_QUESTION_ANSWERS_REPOSITORY)
    fun provideCloudQuestionAnswerRepository(): QuestionAnswersRepository {
        // A cloud answers repository made by wrapping the Firebase user-progress data source in
        // the same repository type that the local answers use.
        return QuestionAnswersRepository(UserProgressFirebaseDataSource())
    }

    /**
     * Uses whichever TestSessionsDataSource the graph binds; it is not tied to a Firebase source
     * here.
     */
    @Provides
    @Named(CLOUD_TEST_SESSION_REPOSITORY)
    fun provideCloudTestSessionRepository(
        dataSource: TestSessionsDataSource,
        questionsAttachment: Lazy<TestSessionQuestionsAttachment>
    ): TestSessionsRepository {
        return TestSessionsRepository(dataSource, questionsAttachment)
    }

    @Provides
    @Named(OLD_TEST_SESSIONS_FORMAT)
    fun provideOldTestSessionFormatSync(
        currentExam: CurrentExam,
        contentRepository: ContentRepository,
        questionsAttachment: Lazy<TestSessionQuestionsAttachment>
    ): FirebaseTestSessionsSyncUseCase {
        // A separate component, so its local repository comes from outside this graph.
        val component = TestSessionFactory.getComponent(context)

        // This is a plain method call, not a Dagger lookup, so the repository gets the old-format
        // Firebase source instead of the bound data source.
        val repository = provideCloudTestSessionRepository(
            dataSource = TestSessionsFirebaseOldFormatDataSource(currentExam, contentRepository),
            questionsAttachment
        )

        return FirebaseTestSessionsSyncUseCase(repository, component.getLocalTestSessionRepository())
    }

    @Provides
    @Named(NEW_TEST_SESSIONS_FORMAT)
    fun provideNewTestSessionFormatSync(
        questionsAttachment: Lazy<TestSessionQuestionsAttachment>,
        contentRepository: ContentRepository,
        currentExam: CurrentExam
    ): FirebaseTestSessionsSyncUseCase {
        val component = TestSessionFactory.getComponent(context)

        // Built directly here, unlike the old-format path, which goes through
        // provideCloudTestSessionRepository.
        val repository = TestSessionsRepository(
            dataSource = TestSessionsFirebaseNewFormatDataSource(currentExam, contentRepository),
            questionsAttachment
        )

        return FirebaseTestSessionsSyncUseCase(repository, component.getLocalTestSessionRepository())
    }

    @Provides
    fun provideDomainInfoDataSource(): DomainInfoDataSource {
        return DomainInfoBundledDataSource(context)
    }

    /**
     * Qualifier strings for the Named bindings above; an injection site must use the same constant
     * to receive the matching object.
     */
    companion object {
        const val CLOUD_QUESTION_ANSWERS_REPOSITORY = "CloudQuestionsAnswers"
        const val CLOUD_TEST_SESSION_REPOSITORY = "CloudTestSessionRepository"
        const val OLD_TEST_SESSIONS_FORMAT = "OldTestSessions"
        const val NEW_TEST_SESSIONS_FORMAT = "NewTestSessions"
    }
}

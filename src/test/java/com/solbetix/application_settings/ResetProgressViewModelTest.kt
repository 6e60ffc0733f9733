package com.solbetix.application_settings

import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.application_settings.feature.resetProgress.ResetProgressViewModel
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.QuestionAnswersEntity
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import com.solbetix.user_progress.data.UserProgressDatabasePreference
import com.solbetix.user_progress.domain.AnsweredQuestionIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResetProgressViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() = resetApplicationDatabase()

    @Test
    fun resetClearsSessionsAnswersProgressAndAchievementsThenReportsDone() {
        val database = ApplicationDatabase.getInstance(context)
        val progress = UserProgressDatabasePreference(context)
        val achievements = AchievementsPreferencesImpl(context)
        onIo {
            database.allSessionsDao().insertSessions(AllSessionsEntity(type = "Test", examId = "java8"))
            database.questionAnswersDao().save(QuestionAnswersEntity(answeredAtTime = 1L, examId = "java8"))
            progress.replaceExistingWith(AnsweredQuestionIds(listOf("1"), listOf("2")))
        }
        achievements.achievementOpened("book_marks_the_spot")

        val viewModel = ResetProgressViewModel(context)
        var finished = false
        viewModel.onResetFinished.observeForever { finished = it }
        viewModel.resetLocalResults()
        awaitUntil { finished }

        onIo {
            assertEquals(0, database.allSessionsDao().allSessionsSync("java8").size)
            assertEquals(0, database.questionAnswersDao().allAnswers().size)
            assertTrue(progress.getAnsweredIds().correctIds.isEmpty())
        }
        assertFalse(achievements.isOpenedAchievement("book_marks_the_spot"))
    }
}

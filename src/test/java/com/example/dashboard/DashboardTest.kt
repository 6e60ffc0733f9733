/*
 * Robolectric tests that drive the dashboard's four pager tabs and its start-up migration. Before
 * each test, setUp resets the database, picks the exam and empties the signed-out cloud store.
 * Each test seeds answers, sessions or cloud documents, opens a tab through openTab, then waits
 * with awaitUntil because the tabs fill their views off the main thread. The sync tests share
 * syncSigningIn, which taps Sync, plays through the sign-in screen and hands its result back.
 */
package com.example.dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.dashboard.di.DashboardDiAccess
import com.example.dashboard.domain.TestSessionDbFirebase
import com.example.dashboard.utils.DashboardSettingsPreference
import com.example.dashboard.feature.dashboard.DashboardActivity
import com.example.dashboard.feature.profile.tutorial.TutorialActivity
import com.example.dashboard.feature.sync.data.UserProgressFirebaseDataSource
import com.example.test_session.application
import com.example.test_session.component
import com.example.test_session.data.sessionEntities.TestSessionStorageModelV1
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.example.test_session.features.reviewSession.ReviewTestSessionActivity
import com.example.test_session.storedSession
import com.firebase.ui.auth.SignInActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.session_commons.data.QuestionAnswersDatabaseSource
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.main_menu.pullToRefresh
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.QuestionAnswersEntity
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import com.solbetix.user_progress.data.UserProgressDatabasePreference
import com.solbetix.user_progress.domain.AnsweredQuestionIds
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Built on first use, which happens inside a test and so after setUp has chosen the exam; the
     * repository is bound to the exam current at that moment.
     */
    private val answers by lazy {
        QuestionAnswersRepository(QuestionAnswersDatabaseSource(application, ContentComponentFactory.getComponent(application).currentExam))
    }

    @Before
    fun setUp() {
        // Reset comes first, so the counts the tests assert start from only what each test seeds.
        resetApplicationDatabase()
        // A user of the default exam, whose questions the answers below name.
        SelectedExamPreferences(SelectedExamLocalPreferencesSource(application)).preferredExamId = "java8"
        // Signed out, with an empty cloud store: the stand-ins keep both for the life of the process.
        FirebaseAuth.getInstance().currentUser = null
        // Cleared so documents the sync test adds to the cloud collections do not reach later
        // tests.
        FirebaseFirestore.getInstance().collections.clear()
    }

    /**
     * setup() takes the activity through create, start and resume. The pager is then switched and
     * the main looper idled, so the page change is handled before the caller asserts. The
     * controller is returned so a test can drive the lifecycle later, as the progress test does.
     */
    private fun openTab(index: Int): ActivityController<DashboardActivity> {
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        controller.get().findViewById<ViewPager>(R.id.containerViewPager).currentItem = index
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * Every answer records option 1 from a practice session; tests pass small explicit times to
     * keep answers distinct and ordered.
     */
    private fun answer(questionId: Int, correct: Boolean, time: Long = System.currentTimeMillis()) =
        QuestionAnswer(time, questionId, listOf(1), correct, QuestionAnswer.SessionSource.Practice)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tabsOpenAndTheCloseButtonFinishes() {
        // Index 3 is the Sync tab, which shows the last sync time.
        val activity = openTab(3).get()
        val pager = activity.findViewById<ViewPager>(R.id.containerViewPager)
        assertEquals(listOf("Profile", "Progress", "All results", "Sync"), (0 until 4).map { pager.adapter!!.getPageTitle(it) })
        assertEquals("Never", activity.text(R.id.lastSyncTimeTextView))
        activity.findViewById<View>(R.id.floatingActionButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun profileScoresTheDomainsFromTheStoredAnswersAndOpensTheTutorial() {
        val chapter = onIo { ContentComponentFactory.getComponent(application).repository.proQuestionsFile() }.allChapters.first { it.id == 11 }
        // Every question of that chapter answered correctly, with its question id used as the
        // answer time.
        onIo { answers.saveAll(chapter.questionIds.map { answer(it, true, it.toLong()) }) }
        val activity = openTab(0).get()
        // The score label is filled asynchronously, so the test waits for text before reading it.
        awaitUntil { activity.findViewById<TextView>(R.id.approximatePercents).text.isNotEmpty() }
        assertEquals("30%", activity.text(R.id.approximatePercents))
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.domainsList).adapter!!.itemCount)

        // The info legend starts the tutorial; the started intent is taken from the shadow and
        // used to build the tutorial, whose Done button must finish it.
        activity.findViewById<View>(R.id.infoLegend).performClick()
        val tutorialIntent = shadowOf(activity).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, tutorialIntent.component!!.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup().get()
        tutorial.findViewById<View>(R.id.doneButton).performClick()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun progressTabDrawsTheAnswersAndTheTestResultsAndReloadsOnResume() {
        // Two completed five-question sessions, shown as the line chart's two entries.
        storedSession(5, completed = true)
        storedSession(5, completed = true)
        onIo { answers.save(answer(101, true, 1L)) }
        val controller = openTab(1)
        val activity = controller.get()
        // The safe calls cover a chart that is not found yet while the tab is still loading.
        awaitUntil { activity.findViewById<PieChart>(R.id.pieChart2)?.data != null }
        awaitUntil { activity.findViewById<LineChart>(R.id.lineChart)?.data != null }
        assertEquals(2, activity.findViewById<LineChart>(R.id.lineChart).data!!.entryCount)

        // Saved after the tab loaded, so the count reaches two only if pausing and resuming
        // reloads the answers.
        onIo { answers.save(answer(102, true, 2L)) }
        controller.pause().resume()
        awaitUntil { activity.text(R.id.correctCountTextView) == "2 Questions" }
    }

    @Test
    fun allResultsListsCompletedSessionsOpensThemAndRefreshes() {
        // One completed and one unfinished session: the list must show only the completed one.
        val session = storedSession(5, completed = true)
        storedSession(5, completed = false)
        val activity = openTab(2).get()
        val list = activity.findViewById<RecyclerView>(R.id.activity_result_table)
        // Waits for the laid-out row as well as the adapter count, since the row's views are read
        // next.
        awaitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("20", row.findViewById<TextView>(R.id.progress_value).text.toString())

        row.findViewById<View>(R.id.reviewResultButton).performClick()
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(TestSessionResultActivity::class.java.name, result.component!!.className)
        // The session id must travel in some extra; the check does not depend on the extra's key.
        assertTrue(result.extras!!.keySet().any { result.extras!!.get(it) == session.id })
        row.findViewById<View>(R.id.reviewButton).performClick()
        assertEquals(ReviewTestSessionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A session stored after loading appears only once pull-to-refresh reloads the list,
        // raising the count to two.
        storedSession(5, completed = true)
        pullToRefresh(activity.findViewById(R.id.refreshLayout))
        awaitUntil { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun syncSignsInThenMergesAnswersBothWaysAndImportsCloudSessions() {
        // The cloud document under the id local-user, whose collections the sync reads.
        val user = FirebaseFirestore.getInstance().collection("users").document("local-user")
        // A cloud answer for question 101 at time 100, which the device does not have.
        user.collection("userAnswers").add(UserProgressFirebaseDataSource.QuestionAnswerFirebaseModelVer1(100L, 101, answerCorrect = true))
        // A version-1 test session started at 5000 ms, stored as JSON inside the cloud model.
        val v1 = TestSessionStorageModelV1(60_000, "java8", 0, listOf(TestSessionStorageModelV1.DeprecatedTestSessionQuestion(false, 1, 1_000, listOf(1))), 5_000L)
        val v1Json = Json.encodeToString(v1)
        user.collection("testSessions").add(TestSessionDbFirebase(1, 0, 60_000, v1Json))
        // A completed session started at 9000 ms, the second one the import must bring in.
        user.collection("allSessions").add(AllSessionsEntity(contentJson = Json.encodeToString(TestSessionStorageModelV1(startTimeMilliseconds = 9_000L)), isCompleted = true))
        // More answers than one cloud batch takes.
        onIo { answers.saveAll((0L until 501L).map { answer(102, false, 200L + it) }) }

        val activity = syncSigningIn()
        // The label changes from Never when the sync has ended.
        awaitUntil { activity.text(R.id.lastSyncTimeTextView) != "Never" }

        // Cloud to device: question 101 now sits beside the local 102.
        assertEquals(setOf(101, 102), onIo { answers.getAllAnswers() }.map { it.questionId }.toSet())
        val cloudAnswers = onIo { user.collection("userAnswers").get().await() }
        // Device to cloud: 502 is the 501 local answers plus the one cloud answer, so nothing past
        // the first batch was dropped.
        assertEquals(502, cloudAnswers.count())
        // Both cloud sessions are now local, told apart by their creation times.
        assertEquals(setOf(5_000L, 9_000L), onIo { component.localTestSessionRepository.allSessions() }.map { it.creation.createdOn }.toSet())
    }

    @Test
    fun aFailedSyncShowsTheErrorMessage() {
        // A stored answer row whose content is the empty JSON object, which this test expects to
        // make the sync fail.
        onIo { ApplicationDatabase.getInstance(application).questionAnswersDao().save(QuestionAnswersEntity("{}", answeredAtTime = 1L, examId = "java8")) }
        val activity = syncSigningIn()
        // The error text is searched in every view of the window, wherever the screen shows it.
        awaitUntil { texts(activity.window.decorView).any { it.startsWith("An error occurred while synchronising the data. Error: ") } }
        assertEquals("Never", activity.text(R.id.lastSyncTimeTextView))
    }

    /** Opens the Sync tab and taps Sync, which asks for sign-in first: the sign-in screen signs the local user in. */
    private fun syncSigningIn(): DashboardActivity {
        val activity = openTab(3).get()
        activity.findViewById<View>(R.id.sinchronise).performClick()
        // Sign-in is started for a result; the record keeps the intent needed to deliver that
        // result.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, signIn.intent.component!!.className)
        val signInActivity = Robolectric.buildActivity(SignInActivity::class.java, signIn.intent).setup().get()
        (signInActivity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)).performClick()
        // Hands the sign-in screen's result back with RESULT_OK, as the system would when that
        // screen finishes.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(signInActivity).resultIntent)
        return activity
    }

    @Test
    fun startUpMigrationMovesLegacyProgressOnce() {
        // A user of the version before: legacy progress, not migrated yet.
        onIo { UserProgressDatabasePreference(application).replaceExistingWith(AnsweredQuestionIds(listOf("1"), listOf("2"))) }
        // Clearing the flag makes start-up treat the migration as not done yet.
        val settings = DashboardSettingsPreference(application)
        settings.setDidMigrateToNewUserProgress(false)
        application.onCreate()
        awaitUntil { settings.getDidMigrateToNewUserProgress() }
        // A second, explicit migration after the first must add nothing.
        onIo { DashboardDiAccess.getComponent(application).getUserProgressMigrationUseCase().migrate() }
        // The legacy ids "1" and "2" come back once each, as question 1 correct and question 2
        // wrong.
        assertEquals(listOf(1 to true, 2 to false), onIo { answers.getAllAnswers() }.map { it.questionId to it.isAnswerCorrect })
    }
}

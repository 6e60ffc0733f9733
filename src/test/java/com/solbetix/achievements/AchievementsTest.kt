/*
 * Checks the achievements: the one-time fill of the table at start-up, and the observer opening an
 * achievement and showing its dialog. It covers bookmarking in a practice session, the timed
 * right-answer achievement, and the list screen's totals. observe starts and joins an
 * AchievementsObserver and then idles the main looper, so the dialog it posts is attached before
 * it is looked up by the tag "AchievementDialog".
 */
package com.solbetix.achievements

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.resetPracticeStorage
import com.example.practice.startPractice
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Achievement state lives in the default shared preferences, which the assertions read
     * directly.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)


    private fun observe(activity: AppCompatActivity, operation: AchievementOperation) {
        // start then join makes the observer's work finish before the looper is idled.
        AchievementsObserver(activity, operation).apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openedDialog(activity: AppCompatActivity): AchievementOpenedDialog? =
        activity.supportFragmentManager.findFragmentByTag("AchievementDialog") as AchievementOpenedDialog?

    @Test
    fun theAppsStartFillsTheTableOnlyOnce() {
        // The app's start-up fills the table; the test waits for the initialised flag.
        awaitUntil { AchievementsPreferencesImpl(context).isAchievementsInitialised }
        // The set stored under "AllKeyes" holds all 12 achievements.
        assertEquals(12, preferences.getStringSet("AllKeyes", null)!!.size)

        preferences.edit().putStringSet("AllKeyes", setOf()).commit()
        AchievementsInitiator(context).apply { start(); join() }
        // After the set is emptied, a second initiator leaves it empty: the table is filled only
        // once.
        assertEquals(0, preferences.getStringSet("AllKeyes", null)!!.size)
    }

    @Test
    fun firstFlipOpensAchievementAndShowsItsPopup() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The first flash card flip opens "getting_flipped" and shows its dialog with title,
        // description and icon.
        observe(activity, AchievementOperation.FlashCardFlipped)

        val view = openedDialog(activity)!!.requireView()
        assertEquals("Getting Flipped", view.findViewById<TextView>(R.id.titleAchievement).text.toString())
        assertEquals("Flip your first flash card.", view.findViewById<TextView>(R.id.descriptionAchievement).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.achievementIcon).drawable)
        assertTrue(AchievementsPreferencesImpl(context).isOpenedAchievement("getting_flipped"))
    }

    @Test
    fun bookmarkingAPracticeQuestionOpensBookMarksTheSpot() {
        resetPracticeStorage()
        // A two-question practice session over all questions; the click bookmarks its current
        // question.
        val screen = startPractice(PracticeSessionStartSettings.newSession(2, SectionType.AllQuestions)).get()
        screen.findViewById<View>(com.solbetix.ui_components.R.id.imageButton).performClick()

        awaitUntil { openedDialog(screen) != null }
        assertEquals("Book Marks the Spot", openedDialog(screen)!!.requireView().findViewById<TextView>(R.id.titleAchievement).text.toString())
        // Clears practice storage again, so the session started here is not left for another test.
        resetPracticeStorage()
    }

    @Test
    fun onlyARightAnswerWithinTenSecondsOfTheLastOneOpensTenSecondCar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        observe(activity, AchievementOperation.QuestionAnsweredRight)
        // The first right answer only records its time and opens nothing.
        assertNull(openedDialog(activity))

        observe(activity, AchievementOperation.QuestionAnsweredRight)
        // The second right answer comes at once, well inside ten seconds of the first, so the
        // achievement opens and its dialog shows.
        assertTrue(AchievementsPreferencesImpl(context).isOpenedAchievement("ten_second_car"))
        assertNotNull(openedDialog(activity))
    }

    @Test
    fun achievementsScreenListsAllWithOpenedAndClosedCounts() {
        // One achievement is opened beforehand, so the screen has one opened and eleven closed.
        AchievementsPreferencesImpl(context).achievementOpened("just_booked")
        // The view model factory keeps the first test's application in a static field.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AchievementsFragment.newInstance()).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.contentList)
        val opened = activity.findViewById<TextView>(R.id.openedAchievements)
        awaitUntil { opened.text.toString() == "1" }
        assertEquals(12, list.adapter!!.itemCount)
        // 12 achievements in all, less the one opened, leaves 11.
        assertEquals("11", activity.findViewById<TextView>(R.id.topOpenAchievements).text.toString())
    }
}

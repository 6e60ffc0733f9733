/*
 * Drives the More tab and the font screen. The first test walks the entries in order: it opens two
 * screens, seeds progress in three stores, sends it and decodes the JSON attachment from the share
 * chooser. It then resets progress and checks each store is empty, opens achievements and turns on
 * night mode. The second test chooses a font, checks that a new practice session draws its
 * question in it, and checks that the font screen reopens on the same page. Night mode is global,
 * so an @After hook restores day mode.
 */
package com.solbetix.main_menu.feature.more

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.practice.resetPracticeStorage
import com.example.practice.startPractice
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbetix.achievements.AchievementsFragment
import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.application_settings.feature.sendProgress.domain.DatabaseSnapshotSessions
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.application_settings.feature.FontSizeSettingActivity
import com.solbetix.main_menu.R
import com.solbetix.main_menu.clickRowWith
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.saveAnswer
import com.solbetix.main_menu.texts
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.forgetFileProviderFolders
import com.solbetix.sessions_storage.onIo
import com.solbetix.ui_components.StylePreference
import com.solbetix.ui_components.TextViewFont
import com.solbetix.upgrade_pro.UpgradeProActivity
import com.solbetix.user_progress.data.UserProgressDatabasePreference
import com.solbetix.user_progress.domain.AnsweredQuestionIds
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The night mode is kept in a static field: the next tests start in day mode again. */
    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    @Test
    fun eachEntryOpensItsScreenOrDoesItsAction() {
        val activity = launchApp().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_more
        idle()
        val entries = activity.findViewById<RecyclerView>(R.id.menuItemsRecycler)

        // Each row's intent is popped right after its click, so every assertion sees only the
        // screen its own row started.
        entries.clickRowWith("Upgrade to Pro")
        assertEquals(UpgradeProActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        entries.clickRowWith("Font size")
        assertEquals(FontSizeSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The progress that is sent and then reset: an answer, the older progress store and an opened achievement.
        saveAnswer(correct = true)
        val progress = UserProgressDatabasePreference(context)
        // The older store is written off the main thread. Its first list holds the correct ids,
        // which are read back after the reset.
        onIo { progress.replaceExistingWith(AnsweredQuestionIds(listOf("1"), listOf("2"))) }
        val achievements = AchievementsPreferencesImpl(context)
        achievements.achievementOpened("book_marks_the_spot")
        forgetFileProviderFolders()
        entries.clickRowWith("Send progress")
        // The chooser is started on the application context, not the activity, and asynchronously,
        // so the test waits on that queue.
        awaitUntil { shadowOf(context).peekNextStartedActivity() != null }
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The attachment is the EXTRA_STREAM of the intent wrapped inside the chooser. It is read
        // through the content resolver and decoded as a DatabaseSnapshotSessions.
        val attachment = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val snapshot = Json.decodeFromString(DatabaseSnapshotSessions.serializer(), context.contentResolver.openInputStream(attachment)!!.bufferedReader().readText())
        // newFormatAnswers holds exactly one entry, matching the single saveAnswer call above.
        assertEquals(1, snapshot.newFormatAnswers.size)

        entries.clickRowWith("Reset progress")
        // Confirming the dialog starts the reset. The toast marks its end, so the stores are
        // checked only after the toast appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "Progress reset" }
        // Every store seeded above must be cleared: the database answers, the older store's
        // correct ids and the opened achievement.
        assertEquals(0, onIo { ApplicationDatabase.getInstance(context).questionAnswersDao().allAnswers() }.size)
        assertTrue(onIo { progress.getAnsweredIds() }.correctIds.isEmpty())
        assertFalse(achievements.isOpenedAchievement("book_marks_the_spot"))

        entries.clickRowWith("Achievements")
        // Achievements open inside the root fragment's child container rather than as a new
        // activity.
        val rootFragment = activity.supportFragmentManager.findFragmentById(R.id.mainMenuRootFragment)!!
        assertTrue(rootFragment.childFragmentManager.findFragmentById(R.id.fragment_container) is AchievementsFragment)

        // Going back pops the achievements fragment, and the entry list is looked up again instead
        // of reusing the earlier reference.
        activity.onBackPressed()
        idle()
        activity.findViewById<RecyclerView>(R.id.menuItemsRecycler).clickRowWith("Night mode")
        assertTrue(StylePreference(context).isDarkTheme)
    }

    @Test
    fun theFontChosenOnTheFontScreenDrawsThePracticeQuestions() {
        val activity = launchApp().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_more
        idle()
        activity.findViewById<RecyclerView>(R.id.menuItemsRecycler).clickRowWith("Font size")
        val fontScreenIntent = shadowOf(activity).nextStartedActivity
        // A local function so the font screen can be built twice from the same intent: once to
        // choose a font and once to check that the choice was kept.
        fun openFontScreen() = Robolectric.buildActivity(FontSizeSettingActivity::class.java, fontScreenIntent).setup()
        val fontScreen = openFontScreen()
        val pager = fontScreen.get().findViewById<ViewPager>(com.solbetix.application_settings.R.id.fontPager)
        // Page 12 is the one whose preview names PT Sans Narrow, as the next assertion checks.
        pager.currentItem = 12
        idle()
        assertTrue("PT Sans Narrow" in texts(pager))
        // The font screen is closed through its whole lifecycle before the practice starts, so the
        // practice sees whatever the screen stored.
        fontScreen.get().onBackPressedDispatcher.onBackPressed()
        fontScreen.pause().stop().destroy()

        resetPracticeStorage()
        // A 2-question session over all sections. The first child of the question list is the
        // question text, and its typeface must be the one loaded for pt_sans_narrow.
        val practice = startPractice(PracticeSessionStartSettings.newSession(2, SectionType.AllQuestions)).get()
        val questionText = practice.findViewById<RecyclerView>(com.example.content_utils.R.id.questionContentList).getChildAt(0) as TextViewFont
        assertEquals(TextViewFont.getTypeFace("pt_sans_narrow", context), questionText.typeface)
        resetPracticeStorage()

        // A brand-new font screen opens on page 12, showing that the choice outlived the closed
        // instance.
        assertEquals(12, openFontScreen().get().findViewById<ViewPager>(com.solbetix.application_settings.R.id.fontPager).currentItem)
    }
}

/*
 * Exercises the phone home menu: which screens the rows start, the Pro-only Glossary row, the
 * progress card counts, the one-time fast-access tutorial and the exam-upgrade offer. Each test
 * launches the app afresh and checks results through started intents, view texts, dialogs or the
 * stored exam preferences. Preferences and purchases are written before launchApp so they are in
 * place when the menu starts. The test purchase set on BillingClient is static, so an @After hook
 * clears it.
 */
package com.solbetix.main_menu.feature.menu

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.dashboard.feature.dashboard.DashboardActivity
import com.example.glossary.feature.GlossaryActivity
import com.example.practice.features.start.PracticeSectionSelectionActivity
import com.example.test_session.features.start.TestSessionStartActivity
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.content.data.ExamPreselectionPreferencesStorage
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.flashcards.feature.start.FlashCardsStartingActivity
import com.solbetix.main_menu.R
import com.solbetix.main_menu.clickRowWith
import com.solbetix.main_menu.feature.mainHub.MainHubActivity
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.pullToRefresh
import com.solbetix.main_menu.saveAnswer
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same selected-exam store the app uses, so tests can seed the old exam and then check
     * which exam the offer left selected.
     */
    private val examPreferences = SelectedExamPreferences(SelectedExamLocalPreferencesSource(context))

    @After
    fun noPurchase() = BillingClient.setTestPurchase(null)

    @Test
    fun theFourEntriesOpenTheirScreens() {
        val activity = launchApp().get()
        val menu = activity.findViewById<RecyclerView>(R.id.menuButtons)
        val expected = listOf(
            "Test Session" to TestSessionStartActivity::class.java,
            "Practice" to PracticeSectionSelectionActivity::class.java,
            "Flashcards" to FlashCardsStartingActivity::class.java,
            "Bonus & Feedback" to MainHubActivity::class.java,
        )
        // All clicks share one activity. Popping each intent right after its click ties every row
        // to the single screen it started.
        for ((title, screen) in expected) {
            menu.clickRowWith(title)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun aProUserGetsTheGlossaryAsFourthEntry() {
        // Both the billing purchase and the stored Pro flag are set before launch, so the menu
        // built at start already includes a Glossary row.
        BillingClient.setTestPurchase(Purchase("upgrade_pro_price", Purchase.PurchaseState.PURCHASED, "token"))
        FlavourSettingsLive(context).setPro(true)
        val activity = launchApp().get()
        activity.findViewById<RecyclerView>(R.id.menuButtons).clickRowWith("Glossary")
        assertEquals(GlossaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theProgressCardCountsReloadOnPullAndOpenTheDashboard() {
        val activity = launchApp().get()
        val progress = activity.findViewById<android.view.View>(R.id.userProgress)
        // Waits for the card to bind. On a fresh database the counts read 0.
        awaitUntil { texts(progress).containsAll(listOf("0", "Correct", "Attempted", "Today")) }
        // Each count sits just before its label in the text list, so the value is at the label's
        // index minus one. For example, [..., "42", "Remaining"] gives 42.
        val remaining = texts(progress)[texts(progress).indexOf("Remaining") - 1].toInt()
        assertTrue(remaining > 0)

        // One correct answer is stored and a pull-to-refresh reloads the card. Remaining must then
        // drop by exactly one (42 to 41 in the example) while Correct goes from 0 to 1.
        saveAnswer(correct = true)
        pullToRefresh(activity.findViewById(R.id.swipeToRefreshLayout))
        awaitUntil { texts(progress)[texts(progress).indexOf("Remaining") - 1] == (remaining - 1).toString() }
        assertEquals("1", texts(progress)[texts(progress).indexOf("Correct") - 1])

        progress.findViewById<android.view.View>(R.id.root_element).performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theFastAccessTutorialShowsOnceAfterTheFirstDay() {
        // FirstOpenedApp is backdated by two days so the launch counts as after the first day.
        // commit writes synchronously, so the value is stored before launchApp runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong("FirstOpenedApp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
        launchApp()
        assertEquals("Fast access", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        // Clearing the recorded dialogs means a null on the second launch shows that no new dialog
        // appeared, not just that the old one is still remembered.
        ShadowAlertDialog.reset()
        launchApp()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theExamUpgradeOfferSwitchesTheExam() {
        existingUserOfTheOldExam()
        val activity = launchApp().get()
        // The positive button accepts the offer. idle lets the switch finish before the stored
        // exam id and the title are read.
        offer().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("java11", examPreferences.preferredExamId)
        assertEquals("Java SE 11 Programmer I", activity.title)
    }

    @Test
    fun theExamUpgradeOfferCanBePutOff() {
        existingUserOfTheOldExam()
        val activity = launchApp().get()
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Declining keeps java8 and its title but records that the message was seen. The second
        // launch then shows no dialog.
        assertEquals("java8", examPreferences.preferredExamId)
        assertEquals("Java SE 8 Programmer I", activity.title)
        assertTrue(examPreferences.didSawUpgradeMessage)

        ShadowAlertDialog.reset()
        launchApp()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * Marks preselection as already done and stores java8, so the launch treats this as an
     * existing user of the older exam rather than a first run.
     */
    private fun existingUserOfTheOldExam() {
        ExamPreselectionPreferencesStorage(context).setDidExecute(true)
        examPreferences.preferredExamId = "java8"
    }

    /**
     * Checking the title guards against clicking a button on some other dialog, such as the
     * fast-access tutorial.
     */
    private fun offer(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("New exam available", shadowOf(dialog).title)
        return dialog
    }
}

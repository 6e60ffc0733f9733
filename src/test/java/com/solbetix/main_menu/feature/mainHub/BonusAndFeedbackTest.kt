/*
 * Drives the Bonus & Feedback hub through the main menu and checks that each of its three pages
 * starts the expected intent or shows the expected text. openHub is the shared entry point. It
 * launches the app, clicks the menu row and builds the hub from the intent the menu recorded. It
 * then picks a page through the bottom navigation and asserts that the ViewPager moved to the same
 * index. Each test then clicks buttons on its page and reads back started intents, the clipboard,
 * toasts or list rows.
 */
package com.solbetix.main_menu.feature.mainHub

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbetix.main_menu.R
import com.solbetix.main_menu.clickRowWith
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BonusAndFeedbackTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * page indexes a three-item list of navigation ids, so only 0, 1 and 2 are valid: 0 is reach
     * us, 1 is share and 2 is more apps. Any other value throws before the pager check runs.
     */
    private fun openHub(page: Int): MainHubActivity {
        val menu = launchApp().get()
        menu.findViewById<RecyclerView>(R.id.menuButtons).clickRowWith("Bonus & Feedback")
        // The hub is built by hand from the intent the menu activity recorded. Popping that intent
        // gives the hub exactly what the menu sent.
        val hub = Robolectric.buildActivity(MainHubActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        hub.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId =
            listOf(R.id.navigation_reach_us, R.id.navigation_share, R.id.navigation_more_apps)[page]
        // Lets work posted by the navigation selection run before the pager is read.
        idle()
        // Fails early if the navigation and the pager are out of step, so later clicks never land
        // on the wrong page.
        assertEquals(page, hub.findViewById<ViewPager>(R.id.viewPager).currentItem)
        return hub
    }

    @Test
    fun reachUsOpensTheReviewTheFacebookPageAndTheMail() {
        val hub = openHub(0)
        val root = hub.findViewById<View>(R.id.main_content)
        // The reach-us page must show exactly two "+5" labels. A missing or extra one fails the
        // count.
        assertEquals(2, texts(root).count { it == "+5" })

        hub.findViewById<View>(R.id.writeReview).performClick()
        // nextStartedActivity pops the recorded intent, so each click is checked against its own
        // intent and never an earlier one.
        assertEquals("market://details?id=${context.packageName}", shadowOf(hub).nextStartedActivity.dataString)
        hub.findViewById<View>(R.id.followUsFb).performClick()
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(hub).nextStartedActivity.dataString)

        // No mail app: the address is shown instead.
        hub.findViewById<View>(R.id.sendEmail).performClick()
        idle()
        // The whole window is searched rather than main_content, so the address still counts if it
        // is shown outside the hub's content view.
        assertTrue(texts(hub.window.decorView).any { it.contains("feedback@mail.example") })

        // A resolver registered for exactly this SENDTO mailto intent makes the package manager
        // report a mail app. The same click then takes the other branch and starts the intent.
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:feedback@mail.example")), mailApp)
        hub.findViewById<View>(R.id.sendEmail).performClick()
        assertEquals("mailto:feedback@mail.example", shadowOf(hub).nextStartedActivity.dataString)
    }

    @Test
    fun shareCopiesTheLinkAndOffersTheShareChooser() {
        val hub = openHub(1)
        hub.findViewById<View>(R.id.copyLinkButton).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied link is built from context.packageName, so it matches whatever application id
        // the test build runs under.
        assertEquals("https://play.google.com/store/apps/details?id=${context.packageName}", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("The link was copied to clipboard.", ShadowToast.getTextOfLatestToast())

        hub.findViewById<View>(R.id.shareButton).performClick()
        // Only the action is checked: sharing goes through a chooser wrapper rather than a direct
        // send intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(hub).nextStartedActivity.action)
    }

    @Test
    fun moreAppsListsTheAppsAndOpensTheirStorePages() {
        val hub = openHub(2)
        val list = hub.findViewById<RecyclerView>(R.id.applicationContainer)
        val apps = listOf("Java SE 11 Developer", "SQL Fundamentals Test", "Linux Essentials Test")
        // Rows load asynchronously, so the test polls. Joining the row texts lets each name be
        // matched as a substring, whatever the row order.
        awaitUntil { texts(list).joinToString().let { shown -> apps.all { it in shown } } }
        // The first child is expected to be the first app listed. Its intent is read from the
        // application context's queue, not the hub's.
        list.getChildAt(0).findViewById<View>(R.id.checkInStoreButton).performClick()
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.example.javadeveloper",
            shadowOf(context).nextStartedActivity.dataString
        )
    }
}

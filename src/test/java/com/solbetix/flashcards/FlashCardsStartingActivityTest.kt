/*
 * Tests the flash card start screen under Robolectric, with resetApplicationDatabase run before
 * each test. startScreen builds the activity and waits until its StartSessionView hides the
 * progress indicator before anything is read. The tests cover the counts shown from saved state,
 * the intent that starts a session of the picked size, a recreation that must not start a second
 * session, and resuming an unfinished session at its card.
 */
package com.solbetix.flashcards

import android.view.View
import android.widget.TextView
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.flashcards.data.FlashCardsStateSaverImpl
import com.solbetix.flashcards.domain.FlashCardsState
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.feature.session.FlashCardsSessionActivity
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.resetApplicationDatabase
import com.solbetix.flashcards.feature.start.FlashCardsStartingActivity
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.texts
import com.solbetix.ui_components.StartSessionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashCardsStartingActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun openNewDatabase() = resetApplicationDatabase()

    private fun startScreen(): FlashCardsStartingActivity {
        val activity = Robolectric.buildActivity(FlashCardsStartingActivity::class.java).setup().get()
        val sessionView = activity.findViewById<StartSessionView>(R.id.sessionView)
        awaitUntil { !sessionView.isProgressVisible }
        return activity
    }

    private fun resumeButton(activity: FlashCardsStartingActivity): View =
        activity.findViewById(com.solbetix.ui_components.R.id.resumeButton)

    @Test
    fun showsCardCountsAndStartsSessionOfThePickedSize() {
        val deck = freeDeck(context)
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        // Two free cards are viewed and one of them is known. The screen should therefore show 2
        // studied, 1 known and the free deck size minus 2 as not opened; 10 free cards give 8.
        FlashCardsStateSaverImpl(context, currentExam).state = FlashCardsState(
            alreadyViewed = mutableSetOf(deck[0].id, deck[1].id),
            alreadyKnown = mutableSetOf(deck[0].id)
        )

        val activity = startScreen()
        assertEquals("2", activity.findViewById<TextView>(R.id.studiedCardsTextView).text)
        assertEquals("1", activity.findViewById<TextView>(R.id.knownCardsTextView).text)
        assertEquals((deck.size - 2).toString(), activity.findViewById<TextView>(R.id.notOpenedCardsCountTextView).text)
        // No unfinished session exists yet, so the resume button stays hidden.
        assertFalse(resumeButton(activity).isShown)

        // onNewValueSelected is called directly, as the picker would call it. texts skips views
        // that are not shown, so only visible labels are compared.
        activity.onNewValueSelected(6)
        assertEquals(listOf("Start", "6", "questions", "Change"), texts(activity.findViewById(R.id.sessionView)).take(4))
        // The picked count is kept for the next visit.
        assertEquals(6, startScreen().findViewById<StartSessionView>(R.id.sessionView).questionsCount)

        // The start click sends the session activity the picked count inside its settings and
        // finishes this screen.
        activity.findViewById<View>(com.solbetix.ui_components.R.id.startSessionButton).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FlashCardsSessionActivity::class.java.name, started.component?.className)
        val settings = started.getParcelableExtra<FlashcardSessionStartSettings>("StartSettings")
        assertEquals(FlashcardSessionStartSettings(false, 6, -1), settings)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedStartScreenDoesNotStartTheSessionAgain() {
        // Uses the controller rather than startScreen so that the same activity can be recreated.
        val controller = Robolectric.buildActivity(FlashCardsStartingActivity::class.java).setup()
        val sessionView = controller.get().findViewById<StartSessionView>(R.id.sessionView)
        awaitUntil { !sessionView.isProgressVisible }
        controller.get().findViewById<View>(com.solbetix.ui_components.R.id.startSessionButton).performClick()
        assertNotNull(shadowOf(controller.get()).nextStartedActivity)

        controller.recreate()
        // Running the looper lets any work posted by the recreation happen before the check, so a
        // late second start would still be seen.
        idle()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun resumeReopensAnUnfinishedSessionAtItsCard() {
        // Opens a two-card session, moves to card 2 and destroys it, which leaves an unfinished
        // session at its second card.
        val session = Robolectric.buildActivity(
            FlashCardsSessionActivity::class.java,
            android.content.Intent(context, FlashCardsSessionActivity::class.java)
                .putExtra("StartSettings", FlashcardSessionStartSettings(false, 2, -1))
        ).setup()
        val cardNumber = session.get().findViewById<TextView>(R.id.cardNumberTextView)
        awaitUntil { cardNumber.text == "1/2" }
        session.get().findViewById<View>(com.solbetix.ui_components.R.id.nextQuestion).performClick()
        session.pause().stop().destroy()

        val activity = startScreen()
        // The resume button appears only after the unfinished session is found, so the test waits
        // for it.
        awaitUntil { resumeButton(activity).isShown }
        resumeButton(activity).performClick()
        // The intent started by the resume click is fed to a new session activity, which must open
        // on 2/2.
        val resumed = Robolectric.buildActivity(
            FlashCardsSessionActivity::class.java, shadowOf(activity).nextStartedActivity
        ).setup().get()
        val resumedCardNumber = resumed.findViewById<TextView>(R.id.cardNumberTextView)
        awaitUntil { resumedCardNumber.text == "2/2" }
    }
}

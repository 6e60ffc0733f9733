/*
 * Drives FlashCardsSessionActivity under Robolectric, with resetApplicationDatabase run before
 * each test. Each session starts from an intent carrying FlashcardSessionStartSettings. Helpers
 * wait for the card counter, reach the pager's visible page through its inner RecyclerView, and
 * run the main looper after clicks. Card content is read back through the activity's
 * FlashcardsSessionViewModel, so expectations follow whatever order the deck has. The tests cover
 * flipping, moving between cards, the end screen, the stored known cards and shuffling.
 */
package com.solbetix.flashcards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.flashcards.data.FlashCardsStateSaverImpl
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.feature.session.FlashCardsSessionActivity
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.resetApplicationDatabase
import com.solbetix.flashcards.feature.session.FlashcardsSessionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlashCardsSessionActivityTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun openNewDatabase() = resetApplicationDatabase()

    // A user without Pro gets a part of the deck, so sessions are no longer than that part.
    private val freeCardsCount = freeDeck(context).size

    /**
     * Starts a session of cardsCount cards and waits until the counter reads 1/n, where n is
     * cardsCount capped at the free part of the deck. For example, with 6 free cards, asking for
     * 10 waits for 1/6.
     */
    private fun startSession(cardsCount: Int): ActivityController<FlashCardsSessionActivity> {
        val intent = Intent(context, FlashCardsSessionActivity::class.java)
            .putExtra("StartSettings", FlashcardSessionStartSettings(false, cardsCount, -1))
        val controller = Robolectric.buildActivity(FlashCardsSessionActivity::class.java, intent).setup()
        awaitUntil { cardNumber(controller.get()) == "1/${minOf(cardsCount, freeCardsCount)}" }
        return controller
    }

    private fun cardNumber(activity: FlashCardsSessionActivity) =
        activity.findViewById<TextView>(R.id.cardNumberTextView).text.toString()

    private fun viewModel(activity: FlashCardsSessionActivity) =
        ViewModelProvider(activity)[FlashcardsSessionViewModel::class.java]

    /** The page the pager shows now. */
    private fun currentPage(activity: FlashCardsSessionActivity): View {
        val pager = activity.findViewById<ViewPager2>(R.id.cardsPager)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child. The holder for the
        // current item may not exist until layout has run, hence the wait before reading it.
        val recyclerView = pager.getChildAt(0) as RecyclerView
        awaitUntil { recyclerView.findViewHolderForAdapterPosition(pager.currentItem) != null }
        return recyclerView.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    private fun shownText(activity: FlashCardsSessionActivity): String {
        // Runs main-looper work posted up to one second ahead, so a flip or page change has been
        // applied before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return currentPage(activity).findViewById<TextView>(R.id.contentTextView).text.toString()
    }

    private fun click(activity: FlashCardsSessionActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs the work the click posted to the main looper, so the checks that follow see its
        // effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapFlipsTheCardAndCountsEachFlip() {
        val activity = startSession(1).get()
        val card = viewModel(activity).cardAt(0)
        assertEquals(card.question, shownText(activity))

        // Each tap on the page's container switches between question and answer, so two taps bring
        // the question back.
        currentPage(activity).findViewById<View>(R.id.container).performClick()
        assertEquals(card.answer, shownText(activity))
        currentPage(activity).findViewById<View>(R.id.container).performClick()
        assertEquals(card.question, shownText(activity))

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Waits until both flips are counted in preferences under FlashCardsFlipped, rather than
        // reading the value once.
        awaitUntil { preferences.getInt("FlashCardsFlipped", 0) == 2 }
    }

    @Test
    fun movesThroughTheCardsKeepsKnownCardsAndCompletesOnTheLast() {
        // A session over the whole free deck, so the last card's number equals freeCardsCount.
        val controller = startSession(freeCardsCount)
        val activity = controller.get()
        val last = freeCardsCount
        val viewModel = viewModel(activity)
        val next = com.solbetix.ui_components.R.id.nextQuestion

        click(activity, R.id.knownCheckBox)
        assertTrue(activity.findViewById<android.widget.CheckBox>(R.id.knownCheckBox).isChecked)
        click(activity, next)
        assertEquals("2/$last", cardNumber(activity))
        assertEquals(viewModel.cardAt(1).question, shownText(activity))
        click(activity, com.solbetix.ui_components.R.id.previousQuestion)
        assertEquals("1/$last", cardNumber(activity))

        // From card 1, last − 1 taps reach the last card. With 5 cards, 4 taps reach 5/5, and one
        // more tap on the last card ends the session and shows the end container.
        repeat(last - 1) { click(activity, next) }
        assertEquals("$last/$last", cardNumber(activity))
        click(activity, next)
        assertTrue(activity.findViewById<View>(R.id.sessionEndContainer).isShown)
        assertFalse(activity.findViewById<View>(R.id.sessionContainer).isShown)

        // The known mark set on card 0 is awaited in the saved state for the current exam. The
        // activity is then taken down through pause, stop and destroy.
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        val knownCard = viewModel.cardAt(0).id
        awaitUntil { FlashCardsStateSaverImpl(context, currentExam).state.alreadyKnown.contains(knownCard) }
        controller.pause().stop().destroy()
    }

    @Test
    fun shufflePutsTheCardsNotYetViewedFirst() {
        val activity = startSession(2).get()
        val viewModel = viewModel(activity)
        // Both cards of this two-card session count as viewed: the first on start, the second
        // after the Next click.
        val viewedCards = listOf(viewModel.cardAt(0).id, viewModel.cardAt(1).id)
        click(activity, com.solbetix.ui_components.R.id.nextQuestion)

        shadowOf(activity).clickMenuItem(R.id.shuffleMenuItem)
        // After shuffling, the front card must be one outside the two already viewed, and the
        // counter goes back to 1/2.
        awaitUntil { viewModel.cardAt(0).id !in viewedCards }
        assertEquals("1/2", cardNumber(activity))
        assertEquals(viewModel.cardAt(0).question, shownText(activity))
    }
}

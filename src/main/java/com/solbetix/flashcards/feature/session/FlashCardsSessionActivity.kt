/*
 * The activity starts from an Intent carrying the session settings, which onCreate passes to the
 * view model on a first creation only. After that, three observed streams drive the screen.
 * cardsCount sizes the pager or ends the activity, screenState updates progress, card number,
 * buttons, known box and page, and screensToOpen switches to the end view. Button, menu and
 * checkbox events go back to the view model, and onStop asks it to save.
 */
package com.solbetix.flashcards.feature.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solbetix.achievements.AchievementOperation
import com.solbetix.achievements.AchievementsObserver
import com.solbetix.flashcards.R
import com.solbetix.flashcards.domain.FlashcardSessionStartSettings
import com.solbetix.flashcards.feature.FlashcardsViewModelsFactory
import com.solbetix.flashcards.feature.session.cardsAdapter.FlashcardContentFragment
import com.solbetix.ui_components.INavigationButtons
import com.solbetix.ui_components.NavigationButtonsFlatView
import com.solbetix.upgrade_pro.UpgradeProActivity
import com.solbetix.utils.extensions.setOwnBar

/**
 * Runs one flash-card session: a pager of cards moved by the navigation buttons, the known flag,
 * shuffling and, after the last card, the end of the session.
 */
class FlashCardsSessionActivity : AppCompatActivity(), INavigationButtons.Events {

    companion object {
        private const val START_SETTINGS = "StartSettings"

        /**
         * The settings travel as a Parcelable extra, and onCreate reads them back under the same
         * key.
         */
        fun start(context: Context, settings: FlashcardSessionStartSettings) {
            val starter = Intent(context, FlashCardsSessionActivity::class.java)
            starter.putExtra(START_SETTINGS, settings)
            context.startActivity(starter)
        }
    }

    // Created here first, so the card pages share this activity-scoped view model.
    private val viewModel: FlashcardsSessionViewModel by viewModels {
        FlashcardsViewModelsFactory(this)
    }

    private lateinit var cardsPager: ViewPager2
    private lateinit var cardsAdapter: CardsPagerAdapter
    private lateinit var navigationButtons: NavigationButtonsFlatView
    private lateinit var knownCheckBox: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_cards_session)
        setOwnBar(R.id.toolbar)

        // The adapter is built on the activity, so the card pages live in the activity's fragment
        // manager and lifecycle.
        cardsAdapter = CardsPagerAdapter(this)
        cardsPager = findViewById(R.id.cardsPager)
        // The position lives in the view model, so the pager only follows it.
        cardsPager.isUserInputEnabled = false
        cardsPager.adapter = cardsAdapter

        navigationButtons = findViewById(R.id.navigationButtons)
        navigationButtons.eventsListener = this
        knownCheckBox = findViewById(R.id.knownCheckBox)
        knownCheckBox.setOnClickListener { viewModel.toggleKnownCardFlag() }
        findViewById<View>(R.id.upgradeBanner).setOnClickListener { UpgradeProActivity.start(this) }
        findViewById<View>(R.id.closeSessionButton).setOnClickListener { finish() }

        viewModel.cardsCount.observe(this) { count ->
            findViewById<View>(R.id.loadingProgress).isVisible = count == null
            // null means still loading, and -1 means the session could not be built, which closes
            // the screen after a toast. Any other value is the deck size: 20 gives 20 pages, and 0
            // gives an empty pager.
            when (count) {
                null -> Unit
                -1 -> {
                    Toast.makeText(this, R.string.flashcards_session_not_loaded, Toast.LENGTH_LONG).show()
                    finish()
                }
                else -> cardsAdapter.showCards(count)
            }
        }
        viewModel.screenState.observe(this) { showScreenState(it) }
        viewModel.screensToOpen.observe(this) {
            if (it == FlashcardsSessionViewModel.ScreenToOpen.ResultSession) showSessionEnd()
        }

        // After a configuration change the view model still holds the running session.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<FlashcardSessionStartSettings>(START_SETTINGS)
                ?.let { viewModel.startSession(it) }
            // The flips of a session are counted from its start.
            AchievementsObserver(this, AchievementOperation.FlashCardSessionStarted).start()
        }
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including the one that follows finish, so leaving by any route
        // saves the session.
        viewModel.saveSession()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_flashcards_session, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.shuffleMenuItem) {
            viewModel.randomiseCards()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onNextClicked() {
        viewModel.moveNext()
    }

    override fun onPreviousClicked() {
        viewModel.movePrevious()
    }

    private fun showScreenState(state: FlashcardsScreenState) {
        // The banner is updated before the early return, so it follows the state even while no
        // session is loaded.
        findViewById<View>(R.id.upgradeBanner).isVisible = state.isUpgradeBannerVisible
        // Card numbers stay at -1 until a session is loaded.
        if (state.currentCardNumber < 1)
            return
        findViewById<ProgressBar>(R.id.sessionProgressBar).progress = state.progress.toInt()
        findViewById<TextView>(R.id.cardNumberTextView).text =
            getString(R.string.flashcards_card_number, state.currentCardNumber, state.totalCardsCount)
        // The isPreviousButtonVisible flag enables or disables the previous button rather than
        // hiding it.
        navigationButtons.isPreviousButtonEnabled = state.isPreviousButtonVisible
        navigationButtons.isFinishButtonVisible = state.isFinishButtonVisible
        // Setting isChecked here does not fire the click listener, so it does not toggle the known
        // flag back.
        knownCheckBox.isChecked = state.isCardKnown
        // Card numbers start at 1 and pager positions at 0, so card 5 shows page 4; false skips
        // the scroll animation.
        cardsPager.setCurrentItem(state.currentCardNumber - 1, false)
    }

    private fun showSessionEnd() {
        findViewById<View>(R.id.sessionContainer).isVisible = false
        findViewById<View>(R.id.sessionEndContainer).isVisible = true
        // The finished-card count falls back to 0 when cardsCount holds no value.
        findViewById<TextView>(R.id.sessionEndTextView).text =
            getString(R.string.flashcards_session_completed, viewModel.cardsCount.value ?: 0)
    }

    /**
     * One page per card index. Each new deck (start or shuffle) gets new item ids, so the pages of
     * the old deck are dropped instead of showing their old cards.
     */
    private class CardsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Page count of the current deck; it is 0 until showCards runs.
         */
        private var cardsCount = 0
        /**
         * This is raised before each notify, so the first deck is number 1 and no deck uses 0.
         */
        private var deckNumber = 0L

        fun showCards(count: Int) {
            cardsCount = count
            deckNumber++
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = cardsCount

        /**
         * The deck number fills the high 32 bits and the position fills the low ones: deck 2,
         * position 5 gives 2 × 2^32 + 5 = 8589934597.
         */
        override fun getItemId(position: Int): Long = (deckNumber shl 32) + position

        /**
         * This decodes that id. After a shuffle raises the deck to 3, every id from deck 2 fails
         * the first test and its page is removed; the low-bit test drops positions past a smaller
         * count.
         */
        override fun containsItem(itemId: Long): Boolean =
            itemId shr 32 == deckNumber && (itemId and 0xFFFFFFFFL) < cardsCount

        override fun createFragment(position: Int): Fragment =
            FlashcardContentFragment.newInstance(position)
    }
}

/*
 * Hosts one card of a session and flips it between question and answer on each tap. The card index
 * comes from the arguments, the card itself comes from the activity-scoped
 * FlashcardsSessionViewModel, and the child fragment manager swaps CardQuestionFragment and
 * CardAnswerFragment inside R.id.container. Showing the answer pushes a back-stack entry, and
 * flipping back pops it. Every flip also starts an AchievementsObserver.
 */
package com.solbetix.flashcards.feature.session.cardsAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import com.solbetix.achievements.AchievementOperation
import com.solbetix.achievements.AchievementsObserver
import com.solbetix.content.domain.FlashCard
import com.solbetix.flashcards.R
import com.solbetix.flashcards.feature.FlashcardsViewModelsFactory
import com.solbetix.flashcards.feature.session.FlashcardsSessionViewModel

class FlashcardContentFragment : Fragment() {
    /**
     * The value is lazy, so the arguments are read on first use, after newInstance has set them;
     * without arguments the index is 0.
     */
    private val indexCard by lazy {
        arguments?.getInt(INDEX_CARD, 0) ?: 0
    }

    /**
     * This flag is true while the answer entry is on the child back stack, and toggleCard uses it
     * to choose between pushing and popping.
     */
    private var isShowingAnswer = false

    private var card = FlashCard()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_flashcard_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activityViewModels shares one instance with the hosting activity, so every card page
        // reads from the same session.
        val viewModel: FlashcardsSessionViewModel by activityViewModels {
            FlashcardsViewModelsFactory(requireContext())
        }

        card = viewModel.cardAt(indexCard)

        view.findViewById<FragmentContainerView>(R.id.container).setOnClickListener { toggleCard() }

        // The question is added without addToBackStack, so it is the base that popping the answer
        // entry returns to.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, CardQuestionFragment.newInstance(card.question))
            .commitAllowingStateLoss()
    }

    private fun toggleCard() {
        if (isShowingAnswer) {
            try {
                // An IllegalStateException from popping is ignored, and the flag below is still
                // reset to the question side.
                childFragmentManager.popBackStack()
            } catch (_: IllegalStateException) {
            }
            isShowingAnswer = false
        } else {
            isShowingAnswer = true
            showAnswer()
        }
        AchievementsObserver(requireContext(), AchievementOperation.FlashCardFlipped).start()
    }

    private fun showAnswer() {
        // The first pair of animators plays on this replace and the second pair when the entry is
        // popped, so the card flips in both directions.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.animator.card_flip_right_in,
                R.animator.card_flip_right_out,
                R.animator.card_flip_left_in,
                R.animator.card_flip_left_out,
            )
            .replace(R.id.container, CardAnswerFragment.newInstance(card.answer))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val INDEX_CARD = "index_card"

        fun newInstance(indexCard: Int): Fragment {
            val fragment = FlashcardContentFragment()
            val bundle = Bundle()
            bundle.putInt(INDEX_CARD, indexCard)
            fragment.arguments = bundle
            return fragment
        }
    }
}

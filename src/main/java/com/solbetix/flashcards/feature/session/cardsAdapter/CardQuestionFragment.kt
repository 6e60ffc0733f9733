/*
 * Shows the question side of a flashcard the same way CardAnswerFragment shows the answer. It
 * reuses that class's CONTENT_TEXT key and the same layout, but passes the question icon and the
 * hint to tap for the answer.
 */
package com.solbetix.flashcards.feature.session.cardsAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbetix.flashcards.R

class CardQuestionFragment : Fragment() {

    companion object {
        fun newInstance(contentText: String): Fragment {
            val fragment = CardQuestionFragment()
            val bundle = Bundle()
            // This key must match the one onCreateView reads below, and the text is kept in
            // arguments so it survives fragment recreation.
            bundle.putString(CardAnswerFragment.CONTENT_TEXT, contentText)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.view_flash_card, container, false)
        val cardCustom =
            CardFragmentView(view, R.drawable.ic_question, R.string.click_on_question_to_see_the_answer)
        // If the arguments or the key are missing, the card falls back to empty text.
        cardCustom.showContent(arguments?.getString(CardAnswerFragment.CONTENT_TEXT) ?: "")
        return view
    }
}

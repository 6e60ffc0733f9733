/*
 * Shows the answer side of a flashcard. newInstance stores the text in the arguments bundle under
 * CONTENT_TEXT, and onCreateView inflates the shared card layout and hands it to CardFragmentView
 * with the answer icon and its hint string.
 */
package com.solbetix.flashcards.feature.session.cardsAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbetix.flashcards.R

class CardAnswerFragment : Fragment() {

    companion object {
        /**
         * CardQuestionFragment also reads and writes this key, so renaming it changes both sides
         * of the card.
         */
        const val CONTENT_TEXT = "ContentText"

        fun newInstance(contentText: String): Fragment {
            val fragment = CardAnswerFragment()
            val bundle = Bundle()
            bundle.putString(CONTENT_TEXT, contentText)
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
            CardFragmentView(view, R.drawable.ic_answer, R.string.click_on_answer_to_see_question)
        // If the arguments or the key are missing, the card shows an empty string instead of
        // failing.
        cardCustom.showContent(arguments?.getString(CONTENT_TEXT) ?: "")
        return view
    }

}

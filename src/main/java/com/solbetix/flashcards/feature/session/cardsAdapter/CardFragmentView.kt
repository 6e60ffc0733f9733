package com.solbetix.flashcards.feature.session.cardsAdapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solbetix.flashcards.R

/**
 * Binds one face of a card inside view_flash_card: the face's icon, the hint telling how to flip
 * and the card text.
 */
class CardFragmentView(view: View, @DrawableRes icon: Int, @StringRes hint: Int) {

    /**
     * Looked up once, because showContent may be called many times.
     */
    private val contentTextView: TextView = view.findViewById(R.id.contentTextView)

    /**
     * Icon and hint are fixed when the view is built; only the text changes later.
     */
    init {
        view.findViewById<ImageView>(R.id.iconImageView).setImageResource(icon)
        view.findViewById<TextView>(R.id.hintTextView).setText(hint)
    }

    fun showContent(text: String) {
        contentTextView.text = text
    }
}

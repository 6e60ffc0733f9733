/*
 * Inflates the buttons layout into itself and exposes setters for the fourth button's text and
 * image only.
 */
package com.solbetix.main_menu.customUi

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solbetix.main_menu.databinding.ViewMainMenuButtonsBinding

/**
 * The four-button menu card; only its fourth button changes with the Pro state.
 */
class MainMenuButtons(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The layout is attached on inflate, so its root becomes this frame's child.
     */
    private val binding = ViewMainMenuButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setButtonTextFourth(text: String) {
        binding.fourthButtonText.text = text
    }

    fun setButtonImageFourth(drawable: Drawable?) {
        // A null drawable clears the image.
        binding.fourthButtonImage.setImageDrawable(drawable)
    }
}

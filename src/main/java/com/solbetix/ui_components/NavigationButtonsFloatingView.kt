/*
 * Provides the same navigation-button behaviour as the flat view but uses floating action buttons,
 * with three constructors so the view can be created from code or from XML, with or without a
 * style. Clicks go to eventsListener, the previous button's visibility follows
 * isPreviousButtonEnabled, and the next button shows a done icon while isFinishButtonVisible is
 * true.
 */
package com.solbetix.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetix.utils.extensions.makeVisibleOrInvisible

class NavigationButtonsFloatingView : FrameLayout, INavigationButtons {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The init block calls inflate after the superclass constructor in every constructor, so both
     * buttons are assigned before any setter can use them.
     */
    private lateinit var nextButton: FloatingActionButton
    private lateinit var previousQuestionButton: FloatingActionButton
    override var eventsListener: INavigationButtons.Events? = null

    override var isPreviousButtonEnabled: Boolean = false
        set(enabled) {
            field = enabled
            previousQuestionButton.makeVisibleOrInvisible(enabled)
        }

    override var isFinishButtonVisible: Boolean = false
        set(showCheckButton) {
            val needChangeCheckButton = isFinishButtonVisible != showCheckButton
            field = showCheckButton
            if(needChangeCheckButton){
                // Changing from false to true shows ic_done_white_24dp, and changing back shows
                // ic_navigate_next_white_24dp, a different icon from the flat view's
                // ic_navigate_next.
                val image = if (showCheckButton) R.drawable.ic_done_white_24dp else R.drawable.ic_navigate_next_white_24dp
                nextButton.setImageResource(image)
            }

        }

    override fun shakeNextButton() {
        AnimationHelper.shake(nextButton)
    }

    private fun inflate(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_navigations_buttons_floating, this, true).apply {
            nextButton = findViewById(R.id.nextQuestion)
            previousQuestionButton = findViewById(R.id.previousQuestion)
            previousQuestionButton.setOnClickListener { eventsListener?.onPreviousClicked() }
            nextButton.setOnClickListener { eventsListener?.onNextClicked() }
        }

    }

    init {
        inflate(context)
    }
}

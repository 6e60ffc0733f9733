/*
 * Shows previous and next buttons inflated from a layout and forwards their clicks to
 * eventsListener. The click lambdas read the listener only when a click happens, so it can be set
 * after inflation. The previous button's visibility follows isPreviousButtonEnabled, and the next
 * button switches to a done icon while isFinishButtonVisible is true; AnimationHelper can also
 * shake it.
 */
package com.solbetix.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.solbetix.utils.extensions.makeVisibleOrInvisible

class NavigationButtonsFlatView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    INavigationButtons {

    private lateinit var nextButton: ShapeableImageView
    private lateinit var previousQuestionButton: ShapeableImageView
    override var eventsListener: INavigationButtons.Events? = null
    override var isPreviousButtonEnabled: Boolean = false
        set(enabled) {
            field = enabled
            previousQuestionButton.makeVisibleOrInvisible(enabled)
        }

    override var isFinishButtonVisible: Boolean = false
        set(visible) {
            // The old value is compared before it is stored, so the icon changes only when the
            // flag actually flips; setting false on a new view leaves the icon from the layout
            // unchanged.
            val needChangeCheckButton = isFinishButtonVisible != visible
            field = visible
            if(needChangeCheckButton){
                val image = if (visible) R.drawable.ic_done_white_24dp else R.drawable.ic_navigate_next
                nextButton.setImageResource(image)
            }

        }

    override fun shakeNextButton() {
        AnimationHelper.shake(nextButton)
    }

    private fun inflate() {
        LayoutInflater.from(context).inflate(R.layout.view_navigations_buttons_flat, this, true).apply {
            nextButton = findViewById(R.id.nextQuestion)
            previousQuestionButton = findViewById(R.id.previousQuestion)
            previousQuestionButton.setOnClickListener { eventsListener?.onPreviousClicked() }
            nextButton.setOnClickListener { eventsListener?.onNextClicked() }
        }

    }

    init {
        inflate()
    }
}

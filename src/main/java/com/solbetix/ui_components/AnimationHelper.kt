package com.solbetix.ui_components

import android.animation.ObjectAnimator
import android.view.View

object AnimationHelper {
    private const val SHAKE_DURATION_MILLISECONDS = 400L

    /**
     * Moves the view left and right around its place, to draw the user's eye to it.
     */
    fun shake(view: View) {
        // This is 8 dp in pixels: on a density 2.0 screen the view moves 16 px each way.
        val offset = view.resources.displayMetrics.density * 8
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset, -offset, offset, -offset, 0f)
            .setDuration(SHAKE_DURATION_MILLISECONDS)
            .start()
    }
}

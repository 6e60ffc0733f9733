package com.solbetix.ui_components

import android.content.Context
import android.transition.Fade
import android.transition.Slide
import android.util.TypedValue
import android.view.Gravity
import android.view.Window
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Reads values of the current theme's attributes.
 */
object StyleManager {

    /**
     * An attribute that the theme does not set gives an empty string.
     */
    fun stringFromAttribute(context: Context, @AttrRes attribute: Int): String {
        val value = TypedValue()
        // A value that is not a string, or an unset attribute, gives an empty string.
        if (!context.theme.resolveAttribute(attribute, value, true)) return ""
        return value.string?.toString() ?: ""
    }

    fun colorFromAttribute(context: Context, @AttrRes attribute: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attribute, value, true)
        // A color resource is looked up by its id, and a literal color is read from data. An unset
        // attribute gives 0.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * Must run before the content view is set: the screen slides in and fades out.
     */
    fun applyTransition(window: Window) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Slide(Gravity.END)
        window.exitTransition = Fade()
    }
}

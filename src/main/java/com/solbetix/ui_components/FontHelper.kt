package com.solbetix.ui_components

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

/**
 * Applies the user's saved question font and font size to one text view.
 */
class FontHelper(private val context: Context, private val view: TextView) {

    fun applyCurrentFontSettings() {
        val fontName = FontHelperPreferenceSettings.getUserSelectedFont(context)
        // A saved font that is not available leaves the current typeface in place.
        if (ApplicationFonts(context).isFontAvailable(fontName)) {
            view.typeface = TextViewFont.getTypeFace(fontName, context)
        }
    }

    fun applyCurrentFontSizePreference() {
        // The size is applied in pixels, so FontSizePref's result must already be in px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizePref(context).resultSize)
    }
}

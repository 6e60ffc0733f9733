/*
 * Keeps a user font-size offset in the default shared preferences and adds it to the
 * questionContentSize dimension to give the final text size.
 */
package com.solbetix.ui_components

import android.content.Context
import androidx.preference.PreferenceManager

class FontSizePref(val context: Context) {
    var currentFontSize: Float = 0f
        get() = PreferenceManager.getDefaultSharedPreferences(context).getFloat(context.getString(R.string.keyFontSize), 0f)
        set(value) {
            field = value
            PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(context.getString(R.string.keyFontSize), value).apply()
        }


    var defaultDimension: Float = 0f
        get() = context.resources.getDimension(R.dimen.questionContentSize)

    /**
     * For example, a stored offset of 2 and a dimension of 16 pixels give 18; getDimension returns
     * pixels.
     */
    var resultSize: Float = 0f
        get() = currentFontSize + defaultDimension
}

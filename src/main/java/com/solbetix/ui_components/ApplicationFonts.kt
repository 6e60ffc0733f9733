/*
 * Supplies the fixed list of selectable fonts, finds which entry matches the saved font
 * preference, and checks whether a font file exists in the app assets. getIndexCurrentFontSelected
 * reads the saved value from FontHelperPreferenceSettings and compares it with the fontPath of
 * each entry in a freshly built list.
 */
package com.solbetix.ui_components

import android.content.Context
import java.io.IOException

class ApplicationFonts(
    private val mContext: Context
) {
    /**
     * A new list is built on every call, so indexes stay stable only while this order is kept; the
     * first entry's "Default" path is the one isFontAvailable accepts without looking at assets.
     */
    fun getAllFontsAvailable(): List<FontInfo> {
        return mutableListOf<FontInfo>().apply {
            add(FontInfo("Default Application", "Default"))
            add(FontInfo("Source Code Pro", "source_code_pro"))
            add(FontInfo("Bubbler One", "bubbler_one"))
            add(FontInfo("Inconsolata", "inconsolata"))
            add(FontInfo("Open Sans Condensate", "open_sans_condensate_light"))
            add(FontInfo("Oxygen", "oxygen"))
            add(FontInfo("Quicksand", "quicksand"))
            add(FontInfo("Roboto Condensate", "roboto_condensate"))
            add(FontInfo("Abel", "abel_regular"))
            add(FontInfo("Cabin", "cabin_regular"))
            add(FontInfo("Fira Sans", "fira_sans_regular"))
            add(FontInfo("Lato", "lato_regular"))
            add(FontInfo("PT Sans Narrow", "pt_sans_narrow"))
            add(FontInfo("Yanone Kaffeesatz", "yanone_kaffeesatz"))
            add(FontInfo("Satisfy", "satisfy"))
        }
    }

    fun getIndexCurrentFontSelected(): Int {
        val currentFont = FontHelperPreferenceSettings.getUserSelectedFont(mContext)
        val listFonts = getAllFontsAvailable()
        for (i in listFonts.indices) {
            if (listFonts[i].fontPath == currentFont) {
                return i
            }
        }
        // Falls back to index 0, the default entry, when the saved value matches no fontPath, for
        // example a name no longer in the list.
        return 0
    }

    fun isFontAvailable(fontName: String): Boolean {
        if (fontName == "Default") {
            return true
        }
        return try {
            // For "oxygen" this looks for "oxygen.ttf" directly under assets/fonts; a null listing
            // or a missing file both give false.
            mContext.assets.list("fonts")?.contains("$fontName.ttf") == true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}

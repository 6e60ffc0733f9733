package com.solbetix.ui_components.extensions

import android.content.Context
import android.text.Html
import android.text.Spanned

import com.solbetix.ui_components.R
import com.solbetix.ui_components.StyleManager

fun String.fromHtml(context: Context): Spanned {
    // Entity-escaped ampersands are unescaped first, so the text reaches the HTML parser with
    // plain "&".
    var strippedDownstring = this.replace("&amp;", "&")

    val hexColour = StyleManager.stringFromAttribute(context, R.attr.hexTextColourKeywords)

    // Each pair of [code] markers becomes an opening and closing font tag in the keyword colour
    while (strippedDownstring.contains("[code]")) {
        // With an odd number of markers the last one gets only an opening font tag; the loop still
        // ends, because each pass removes at least one marker.
        strippedDownstring = strippedDownstring.replaceFirst("[code]", "<font color='$hexColour'>")
        strippedDownstring = strippedDownstring.replaceFirst("[code]", "</font>")
    }

    return Html.fromHtml(strippedDownstring)
}

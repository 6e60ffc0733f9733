package com.solbetix.ui_components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView

/**
 * This class allows you to apply the font to your xml TextView through the xml
 * without having to manually apply the font through code.
 *
 * You can provide a name with the font that is in your assets folder inside the
 * xml by just specifying the font name, the font must be located inside
 * assets/fonts/ with the same name as in the XML and end with ttf.
 *
 * Example: <com.solbetix.ui_components.TextViewFont //
 * android:layout_width="fill_parent" //
 * android:layout_height="wrap_content" //
 * android:text="@string/hello_world"
 * app:fontName="oswald"/>
 *
 * Where the font's name would be : assets/fonts/oswald.ttf
 *
 *
 */
class TextViewFont(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    companion object {
        private val TAG = TextViewFont::class.java.simpleName
        fun getTypeFace(fontName: String, context: Context): Typeface {
            // The literal "Default" maps to the system typeface; any other name loads
            // assets/fonts/<name>.ttf.
            if (fontName == "Default") {
                return Typeface.DEFAULT
            } else {
                return Typeface.createFromAsset(context.assets, "fonts/$fontName.ttf")
            }
        }
    }

    init {
        applyStyle(attrs, 0)
    }

    fun applyFontSettings() {
        FontHelper(context, this).applyCurrentFontSettings()
    }

    fun applyFontSizeSettings() {
        FontHelper(context, this).applyCurrentFontSizePreference()
    }

    private fun applyStyle(attrs: AttributeSet, defStyle: Int) {
        // defStyle is always 0 here, so only the XML attributes and the theme supply fontName.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewFont, defStyle, 0)
        if (typedArray.hasValue(R.styleable.TextViewFont_fontName)) {
            // A present but null attribute becomes an empty name, which then goes through the
            // availability check like any other.
            val fontName = typedArray.getString(R.styleable.TextViewFont_fontName) ?: ""
            setFont(fontName)
        }
        // The typed array must be recycled after reading, even when fontName is absent.
        typedArray.recycle()
    }

    private fun setFont(fontName: String) {
        val applicationFonts = ApplicationFonts(this.context)
        // Unknown fonts are logged and skipped, leaving the inherited typeface in place instead of
        // failing the inflate.
        if (applicationFonts.isFontAvailable(fontName)) {
            setTypeface(getTypeFace(fontName, context))
        } else {
            Log.w(TAG, "Couldn't find the font name: $fontName")
        }
    }
}

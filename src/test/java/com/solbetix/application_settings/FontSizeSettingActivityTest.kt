package com.solbetix.application_settings

import android.widget.SeekBar
import android.widget.TextView
import com.solbetix.application_settings.feature.FontSizeSettingActivity
import com.solbetix.ui_components.FontHelperPreferenceSettings
import com.solbetix.ui_components.TextViewFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontSizeSettingActivityTest {

    @Test
    fun movingTheBarResizesThePreviewAndTheSavedSizeAndFontApplyToQuestionText() {
        val activity = Robolectric.buildActivity(FontSizeSettingActivity::class.java).setup().get()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        val expectedSize = activity.resources.getDimension(R.dimen.questionContentSize) + 10

        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 10, true)
        assertEquals(expectedSize, activity.findViewById<TextView>(R.id.questionText).textSize, 0.01f)

        FontHelperPreferenceSettings.saveUserSelectedFont(activity, "inconsolata")
        val questionText = TextViewFont(activity, Robolectric.buildAttributeSet().build())
        val defaultTypeface = questionText.typeface
        questionText.applyFontSizeSettings()
        questionText.applyFontSettings()

        assertEquals(expectedSize, questionText.textSize, 0.01f)
        assertNotSame(defaultTypeface, questionText.typeface)
    }
}

/*
 * Drives the font size screen under Robolectric. The seek bar's listener is called with progress
 * 10, and the preview question text must then measure the base question dimension plus 10. A
 * TextViewFont built afterwards must get that same size from the stored setting through
 * applyFontSizeSettings.
 */
package com.solbetix.application_settings

import android.widget.SeekBar
import android.widget.TextView
import com.solbetix.application_settings.feature.FontSizeSettingActivity
import com.solbetix.ui_components.TextViewFont
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontSizeSettingActivityTest {

    @Test
    fun movingTheBarResizesThePreviewAndTheSavedSizeAppliesToQuestionText() {
        val activity = Robolectric.buildActivity(FontSizeSettingActivity::class.java).setup().get()
        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        val expectedSize = activity.resources.getDimension(R.dimen.questionContentSize) + 10

        // Calls the listener the shadow holds, as a drag would. fromUser is true, and progress 10
        // must add 10 to the base size, so a base of 16 gives 26. The size checks allow 0.01 for
        // float rounding.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 10, true)
        assertEquals(expectedSize, activity.findViewById<TextView>(R.id.questionText).textSize, 0.01f)

        val questionText = TextViewFont(activity, Robolectric.buildAttributeSet().build())
        questionText.applyFontSizeSettings()

        assertEquals(expectedSize, questionText.textSize, 0.01f)
    }
}

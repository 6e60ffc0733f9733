/*
 * Counts answers through StatisticsPreferences on a plain AppCompatActivity and checks the rate
 * dialog. No dialog shows after 99 right answers. One shows at the hundredth answer, even though
 * that answer is wrong. No second one shows after it is dismissed and another answer follows.
 */
package com.solbetix.application_settings

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RateAppDialogTest {

    @Test
    fun rateDialogAppearsOnceAtTheHundredthAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        repeat(99) { StatisticsPreferences.questionAnsweredRight(activity) }
        assertNull(ShadowDialog.getLatestDialog())

        StatisticsPreferences.questionAnsweredWrong(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.dismiss()

        StatisticsPreferences.questionAnsweredRight(activity)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}

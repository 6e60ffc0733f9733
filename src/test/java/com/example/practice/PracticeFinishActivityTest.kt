/*
 * Robolectric test that the practice finish screen, started with correct and wrong counts in its
 * intent, shows the congratulation text and a pie of the two counts, and closes on OK.
 */
package com.example.practice

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.practice.features.result.PracticeFinishActivity
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PracticeFinishActivityTest {
    @Test
    fun finishShowsThePieOfCorrectAgainstWrongAndOkCloses() {
        // The extras carry 3 correct and 1 wrong under the keys correct and wrong.
        val intent = Intent(context, PracticeFinishActivity::class.java).putExtra("correct", 3).putExtra("wrong", 1)
        val screen = Robolectric.buildActivity(PracticeFinishActivity::class.java, intent).setup().get()

        assertEquals("Congratulations!\nYou finished the practice.", screen.findViewById<TextView>(R.id.congratsMessage).text)
        val slices = screen.findViewById<PieChart>(R.id.pieChart).data.dataSet
        // Slices follow the order correct then wrong, 3 and 1 here, and the colours below keep
        // that order.
        assertEquals(listOf(3f, 1f), slices.entries.map { it.value })
        assertEquals(
            listOf(R.color.correctAnsweredNumberColor, R.color.wrongAnsweredNumberColor).map { ContextCompat.getColor(screen, it) },
            slices.colors
        )
        screen.findViewById<TextView>(R.id.okButton).performClick()
        assertTrue(screen.isFinishing)
    }
}

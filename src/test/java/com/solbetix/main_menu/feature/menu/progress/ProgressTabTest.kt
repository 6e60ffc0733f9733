/*
 * Checks the progress tab after one stored correct answer. The first section row lists its name
 * followed by label and count pairs, and the readiness label shows a percentage. The answer is
 * saved before the tab is selected, the test waits for rows to bind, and then it reads the first
 * row's texts by position.
 */
package com.solbetix.main_menu.feature.menu.progress

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbetix.main_menu.R
import com.solbetix.main_menu.idle
import com.solbetix.main_menu.launchApp
import com.solbetix.main_menu.saveAnswer
import com.solbetix.main_menu.texts
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressTabTest {

    @Test
    fun showsTheReadinessAndEachSectionsCountsAndWeight() {
        val activity = launchApp().get()
        saveAnswer(correct = true)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_progress
        idle()

        val sections = activity.findViewById<RecyclerView>(R.id.sections_progress_recycler_view)
        // Rows bind asynchronously, so the test waits for at least one child.
        awaitUntil { sections.childCount > 0 }
        val first = texts(sections.getChildAt(0))
        // name, then each count above its label: correct, wrong, unanswered, weight, progress
        assertEquals(listOf("Correct", "1", "Wrong", "0", "Unanswered"), first.subList(1, 6))
        // Progress comes from the unanswered count: one correct answer out of unanswered + 1
        // questions, using integer division. For example, 19 unanswered gives 100 / 20 = 5%.
        val unanswered = first[6].toInt()
        assertEquals(listOf("Exam weight", "?", "Progress", "${100 / (unanswered + 1)}%"), first.subList(7, 11))
        val readiness = activity.findViewById<TextView>(R.id.readiness_exam_percentage_text_view).text.toString()
        // The readiness text must end in % and its number must lie in 1..100, so 0% fails.
        assertEquals(true, readiness.endsWith("%") && readiness.removeSuffix("%").toInt() in 1..100)
    }
}

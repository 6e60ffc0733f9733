/*
 * Robolectric test of the glossary screen's search. It waits for the full list of 14 terms, types
 * an uppercase query, checks the filtered rows and the highlight, then clears the query to get all
 * terms back.
 */
package com.example.glossary

import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.glossary.feature.GlossaryActivity
import org.junit.Assert.assertEquals
import com.solbetix.sessions_storage.awaitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlossaryActivityTest {


    @Test
    fun searchFiltersTermsIgnoringCaseAndHighlightsTheMatch() {
        val activity = Robolectric.buildActivity(GlossaryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.glossaryList)
        awaitUntil { list.adapter!!.itemCount == 14 }

        activity.findViewById<EditText>(R.id.searchField).setText("EXCEPTION")
        // The uppercase query still matches two terms, so matching ignores case.
        awaitUntil { list.adapter!!.itemCount == 2 }
        // Measured and laid out so the list creates its row views before one is read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val term = list.getChildAt(0).findViewById<TextView>(R.id.term).text as Spanned
        assertEquals("Checked exception", term.toString())
        val span = term.getSpans(0, term.length, BackgroundColorSpan::class.java).single()
        // The highlight starts at 8, where "exception" begins in "Checked exception".
        assertEquals(8, term.getSpanStart(span))

        activity.findViewById<EditText>(R.id.searchField).setText("")
        awaitUntil { list.adapter!!.itemCount == 14 }
    }
}

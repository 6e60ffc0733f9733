/*
 * Tests FlashCardsStateSaverImpl, built afresh for each use from the content component's current
 * exam. State saved under one preferred exam is absent after switching to another. migrateOldData
 * merges the JSON kept under the old FlashCardsState key into the exam's state and removes that
 * key, so a second call adds nothing.
 */
package com.solbetix.flashcards

import androidx.preference.PreferenceManager
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.flashcards.data.FlashCardsStateSaverImpl
import com.solbetix.flashcards.domain.FlashCardsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlashCardsStateSaverImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A new saver per call, so each one is built after the preferred exam that was last set.
     */
    private fun saver() = FlashCardsStateSaverImpl(context, ContentComponentFactory.getComponent(context).currentExam)

    @Test
    fun stateIsKeptPerExam() {
        val selectedExam = SelectedExamLocalPreferencesSource(context)
        selectedExam.setPreferredExamId("java8")
        saver().state = FlashCardsState(alreadyViewed = mutableSetOf("a", "b"), alreadyKnown = mutableSetOf("a"))

        selectedExam.setPreferredExamId("java11")
        assertEquals(emptySet<String>(), saver().state.alreadyViewed)
    }

    @Test
    fun migrationMovesTheOldStateIntoTheExamOnce() {
        saver().state = FlashCardsState(alreadyViewed = mutableSetOf("a"))
        preferences.edit()
            .putString("FlashCardsState", """{"alreadyViewed":["b"],"alreadyKnown":["b"],"bookmarked":[]}""")
            .commit()

        saver().migrateOldData()
        saver().migrateOldData()

        val state = saver().state
        // In alreadyViewed, "a" comes from the current state and "b" from the old JSON.
        // alreadyKnown holds only "b", since the current state had no known cards.
        assertEquals(setOf("a", "b"), state.alreadyViewed)
        assertEquals(setOf("b"), state.alreadyKnown)
        assertFalse(preferences.contains("FlashCardsState"))
    }
}

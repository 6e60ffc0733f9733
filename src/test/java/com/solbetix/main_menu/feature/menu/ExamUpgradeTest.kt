package com.solbetix.main_menu.feature.menu

import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.main_menu.interactors.AppName
import com.solbetix.main_menu.interactors.ExamUpgrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExamUpgradeTest {

    private val context = RuntimeEnvironment.getApplication()
    private val content = ContentComponentFactory.getComponent(context).appContentRepo()
    private val preferences = SelectedExamPreferences(SelectedExamLocalPreferencesSource(context))
    private val offer = ExamUpgradeAvailableMessage(content, preferences)

    @Test
    fun theNewestExamIsOfferedToAUserOfAnOlderOneAndTheSwitchMovesTheUserToIt() {
        preferences.preferredExamId = "java8"
        assertEquals("Java SE 8 Programmer I", AppName(preferences, content).getDisplayName())
        assertEquals("Java SE 11 Programmer I", offer.getUpgradeExamName())

        ExamUpgrade(preferences, content).upgrade()
        assertEquals("java11", preferences.preferredExamId)
        assertEquals("Java SE 11 Programmer I", AppName(preferences, content).getDisplayName())
        assertNull(offer.getUpgradeExamName())
    }

    @Test
    fun theOfferIsNotRepeatedOnceAnswered() {
        preferences.preferredExamId = "java8"
        offer.markAsShown()
        assertNull(offer.getUpgradeExamName())
    }
}

package com.solbetix.ui_components

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StylePreferenceTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun savedNightModeIsAppliedAndToggled() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IsDarkActive", true).commit()

        StylePreference(context).applyStyleNightMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        StylePreference(context).toggleStyle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(false, StylePreference(context).isDarkTheme)
    }
}

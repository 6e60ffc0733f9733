package com.lorvimex.ocajavatest

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLoad() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("OCA Java Test", context.getString(R.string.app_name))
        assertEquals(0x7f060058, androidx.cardview.R.dimen.cardview_default_radius)
        context.resources.getDimension(androidx.cardview.R.dimen.cardview_default_radius)
    }
}

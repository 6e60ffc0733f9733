package com.solbetix.main_menu.data

import android.content.Context
import com.solbetix.content.domain.CurrentExam
import com.solbetix.main_menu.domain.ApplicationUpgrades
import kotlinx.serialization.json.Json

/**
 * Reads the current exam's upgrades and related apps from the raw file that the exam names.
 */
class MoreAppsBundledDataSource(private val context: Context, private val currentExam: CurrentExam) : MoreAppsDataSource {
    override suspend fun load(): ApplicationUpgrades {
        // getIdentifier returns 0 when no raw file has that name, and openRawResource then throws
        // Resources.NotFoundException.
        val fileId = context.resources.getIdentifier(currentExam.currentExamContentInfo.moreAppsFileName, "raw", context.packageName)
        val json = context.resources.openRawResource(fileId).bufferedReader().use { it.readText() }
        return Json.decodeFromString(ApplicationUpgrades.serializer(), json)
    }
}

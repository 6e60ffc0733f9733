/*
 * Keeps the app list as one JSON string in the default shared preferences. getAppList returns the
 * stored list, or on first use parses the bundled raw resource and stores it so later reads skip
 * the resource. saveUpdatedAppList overwrites the stored string and is also used by the Firebase
 * download path.
 */
package com.solbetix.main_menu.feature.moreApps.dataProvider

import android.content.Context
import androidx.preference.PreferenceManager
import com.solbetix.main_menu.R
import com.solbetix.main_menu.feature.moreApps.dataProvider.models.GoogleAppList
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.io.readText
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal object MoreAppsPreferences {
    private const val MORE_APPS_LIST: String = "MoreAppsList"

    fun getAppList(context: Context): GoogleAppList {
        val savedList: String? = PreferenceManager.getDefaultSharedPreferences(context).getString(MORE_APPS_LIST, null)
        if (savedList == null) {
            // Nothing saved yet: fall back to the bundled list and store it
            val inputStream: InputStream = context.resources.openRawResource(R.raw.app_list)
            // use closes the reader and the resource stream after reading.
            val json: String = InputStreamReader(inputStream).use { it.readText() }

            // A bundled file that does not parse throws from here without being caught.
            val initialAppList: GoogleAppList = Json.decodeFromString<GoogleAppList>(json)
            saveUpdatedAppList(context, Json { encodeDefaults = true }.encodeToString(initialAppList))
            return initialAppList
        }

        // A saved string that does not parse throws here rather than falling back to the bundled
        // list.
        return Json.decodeFromString<GoogleAppList>(savedList)
    }

    fun saveUpdatedAppList(context: Context?, serialisedList: String?) {
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // immediate getAppList already sees the new list.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(MORE_APPS_LIST, serialisedList).apply()
    }
}

/*
 * Loads the upgrade catalogue from JSON. It tries a file in the app's private files directory
 * first and falls back to the bundled raw resource. The fallback happens when reading or parsing
 * that file fails or the file decodes to null.
 */
package com.example.backend_app_info

import android.content.Context
import java.io.File
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class UpgradeProCatalogueLoader(private val context: Context) {

    /**
     * Returns the first file whose name contains the constant, in whatever order listFiles gives.
     * It returns null when nothing matches or the directory cannot be listed.
     */
    private fun getJsonFileSystem(): File? {
        val dir = context.filesDir
        return dir.listFiles()?.firstOrNull {
            it.name.contains(StringConstants.SELF_ADS_JSON)
        }
    }

    /**
     * Any exception while opening, reading or decoding the file makes this return null, which
     * sends getUpgradeCatalogue to the bundled copy.
     */
    private fun getFileSystemCatalogue(): UpgradeProCatalog? = try {
        val jsonFromFile = InputStreamReader(getJsonFileSystem()?.inputStream()).use { it.readText() }
        Json.decodeFromString<UpgradeProCatalog?>(jsonFromFile)
    } catch (ex: Exception) {
        getBundleCatalogue()
        null
    }

    private fun getBundleCatalogue(): UpgradeProCatalog {
        val jsonFromBundle =
            InputStreamReader(context.resources.openRawResource(R.raw.self_ads)).use { it.readText() }
        return Json.decodeFromString<UpgradeProCatalog>(jsonFromBundle)
    }

    fun getUpgradeCatalogue(): UpgradeProCatalog {
        return getFileSystemCatalogue() ?: getBundleCatalogue()
    }
}

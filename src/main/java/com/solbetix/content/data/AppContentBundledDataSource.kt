/*
 * Reads the bundled app_content raw resource as text and decodes it into AppContent with the
 * default Json settings, repeating the read on every call.
 */
package com.solbetix.content.data

import android.content.Context
import com.solbetix.content.R
import com.solbetix.content.domain.AppContent
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class AppContentBundledDataSource constructor(private val context:Context): AppContentRepository.DataSource
{
    override fun getContent(): AppContent {
        val fileId = R.raw.app_content
        val stream = context.resources.openRawResource(fileId)
        // use closes the reader, and with it the resource stream, once the text is read.
        val json = InputStreamReader(stream).use { it.readText() }
        return Json.decodeFromString(json)
    }
}

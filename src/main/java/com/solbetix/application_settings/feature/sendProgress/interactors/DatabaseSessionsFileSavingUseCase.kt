package com.solbetix.application_settings.feature.sendProgress.interactors

import android.content.Context
import java.io.File

/**
 * Writes the progress JSON into the cache folder that the progress file provider shares.
 */
class DatabaseSessionsFileSavingUseCase(private val context: Context) {

    fun save(json: String): File {
        val folder = File(context.cacheDir, "progress").apply { mkdirs() }
        // Overwrites the same file each time, so only the latest export remains.
        return File(folder, "progress.json").apply { writeText(json) }
    }
}

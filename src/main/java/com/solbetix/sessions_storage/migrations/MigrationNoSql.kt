/*
 * Runs a one-off data migration once per install. It reads a boolean from the default shared
 * preferences and returns early if that flag is set. Otherwise it builds a list with the flashcard
 * migration first, followed by the injected sources, and calls migrateNewFormat on each of them in
 * turn. Only after that does it set the flag.
 */
package com.solbetix.sessions_storage.migrations

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.domain.FlashCardSession
import com.solbetix.sessions_storage.migrations.nosql.MigrationFlashcards
import com.solbetix.sessions_storage.migrations.nosql.MigrationSource

class MigrationNoSql(
    private val context: Context,
    private val currentExam: CurrentExam,
    private val migrationSources: List<MigrationSource>,
) {
    private val key = "DidMigrateNoSQL_v2"
    /**
     * The getter reads the flag from preferences and returns false when the key is absent. The
     * setter writes it with apply, so the write completes asynchronously.
     */
    private var didExecuted: Boolean
        get() {
            return preference.getBoolean(key, false);
        }
        set(value) {
            preference.edit().putBoolean(key, value).apply()
        }

    private val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    suspend fun execute() {
        if (this.didExecuted) {
            return
        }
        val dao = ApplicationDatabase.getInstance(context).allSessionsDao()
        val flashSessions = FlashCardSession(context)

        val listOfMigrations = listOf<MigrationSource>(
            MigrationFlashcards(dao, flashSessions, currentExam)
        ) + migrationSources



        for (migrationSource in listOfMigrations) {
            migrationSource.migrateNewFormat()
        }

        // The flag is set only after every source has returned. If one throws, the flag stays
        // false, so every source, including those that already finished, runs again on the next
        // execute.
        didExecuted = true

    }
}

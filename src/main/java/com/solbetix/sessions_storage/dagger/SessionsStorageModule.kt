/*
 * Supplies the storage graph from one Context. Every provider goes through
 * ApplicationDatabase.getInstance, so the DAO and OldDataSources share one database even though no
 * provider is scoped.
 */
package com.solbetix.sessions_storage.dagger

import android.content.Context
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.migrations.OldDataSources
import dagger.Module
import dagger.Provides

@Module
class SessionsStorageModule(private val context: Context) {
    @Provides
    fun provideApplicationDatabase(): ApplicationDatabase = ApplicationDatabase.getInstance(context)

    /**
     * Calls the module method directly rather than through Dagger, but the singleton still makes
     * it return the same database.
     */
    @Provides
    fun provideAllSessionsDao(): AllSessionsDao = provideApplicationDatabase().allSessionsDao()

    @Provides
    fun provideOldDataSources(): OldDataSources = OldDataSources(provideApplicationDatabase())
}

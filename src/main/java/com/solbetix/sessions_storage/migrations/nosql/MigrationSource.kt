package com.solbetix.sessions_storage.migrations.nosql

/**
 * One store that MigrationNoSql moves into AllSessions. It may run again after a failure.
 */
abstract class MigrationSource {
    /**
     * A store with nothing left to move should return without writing.
     */
    abstract suspend fun migrateNewFormat()
}

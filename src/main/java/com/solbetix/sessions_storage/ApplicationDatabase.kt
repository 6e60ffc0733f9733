/*
 * Provides one process-wide Room database through double-checked locking. getInstance returns the
 * cached instance, and only the first caller inside the lock builds it. It builds from the
 * application context, so an Activity passed in is not retained. Building reads the bundled
 * content's default exam and registers migrations from version 1 up to 9, the last one taking that
 * exam id.
 */
package com.solbetix.sessions_storage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.solbetix.content.data.AppContentBundledDataSource
import com.solbetix.sessions_storage.activeSession.ActiveSessionEntityDao
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.data.QuestionAnswersDao
import com.solbetix.sessions_storage.migrations.Migrations
import com.solbetix.sessions_storage.testSession.TestSessionEntityDao

/**
 * The schema (version 9, five tables) is the one the checked-in ApplicationDatabase_Impl creates
 * and validates; Room loads that class by name.
 */
abstract class ApplicationDatabase : RoomDatabase() {
    abstract fun testSessionEntityDao(): TestSessionEntityDao
    abstract fun practiceSessionsEntityDao(): PracticeSessionsEntityDao
    abstract fun activeSessionEntityDao(): ActiveSessionEntityDao
    abstract fun allSessionsDao(): AllSessionsDao
    abstract fun questionAnswersDao(): QuestionAnswersDao

    companion object {
        private const val DATABASE_NAME = "application_database"

        /**
         * Volatile makes a fully built instance visible to threads that read it outside the lock.
         */
        @Volatile
        private var instance: ApplicationDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): ApplicationDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one database.
                instance ?: build(context.applicationContext).also { instance = it }
            }

        /**
         * Rows that predate version 9 are filed under the default exam of the bundled app content.
         */
        private fun build(context: Context): ApplicationDatabase {
            // Reads the bundled content on the calling thread before the database is built, once
            // per process given the singleton above.
            val defaultExamId = AppContentBundledDataSource(context).getContent().defaultExam.id
            // No destructive fallback is set, so if a device's stored version has no migration
            // path here, Room fails to open the database instead of dropping its data.
            return Room.databaseBuilder(context, ApplicationDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    Migrations.MIGRATION_2_3,
                    Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5,
                    Migrations.MIGRATION_5_6,
                    Migrations.MIGRATION_6_7,
                    Migrations.MIGRATION_7_8,
                    Migrations.Migration8To9(defaultExamId),
                )
                .build()
        }
    }
}

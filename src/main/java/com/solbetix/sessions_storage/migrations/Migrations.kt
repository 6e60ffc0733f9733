/*
 * Holds the Room schema steps from version 1 to 9, each of which runs raw SQL against the database
 * it is given. Steps 1 to 8 are fixed companion values, while the step to 9 is a class that is
 * built with an exam id. The step from 3 to 4 rebuilds TestSessions through a temp table, and it
 * catches and ignores SQLite errors from the add, rename and copy statements so it can carry on.
 */
package com.solbetix.sessions_storage.migrations

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations {
    companion object {
        /**
         * TestTakingTable is dropped without copying its rows, so TestSessions starts empty.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS TestTakingTable")
                database.execSQL("CREATE TABLE IF NOT EXISTS `TestSessions` (`TestSessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserSession` TEXT NOT NULL, `TestTakingTime` INTEGER NOT NULL, `Percents` INTEGER NOT NULL)")
            }
        }

        /**
         * No schema change, but Room still needs an object covering the step from 2 to 3.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 0. Add hasAnswerIds column
                try {
                    // Existing rows get 0. If the column already exists, SQLite throws and the
                    // catch skips the step.
                    database.execSQL("ALTER TABLE TestSessions ADD COLUMN HasAnswerIds INTEGER DEFAULT 0")
                } catch (ex: SQLiteException) {

                }
                // 1. Move the old table aside to a temp table.
                try {
                    // The add above leaves HasAnswerIds nullable. SQLite's ALTER cannot add NOT
                    // NULL to a column, so the table is recreated with the constraint and its rows
                    // are copied across.
                    database.execSQL("ALTER TABLE TestSessions RENAME TO tmp")
                } catch (ex: SQLiteException) {

                }

                // 2. create the new table, copy the rows back and drop the temp one.
                database.execSQL("CREATE TABLE IF NOT EXISTS `TestSessions` (`TestSessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HasAnswerIds` INTEGER NOT NULL, `UserSession` TEXT NOT NULL, `TestTakingTime` INTEGER NOT NULL, `Percents` INTEGER NOT NULL)")
                try {
                    // TestSessionId values are copied as they are, so ids survive. The drop runs
                    // only if the copy succeeds, so a failed copy leaves tmp in place.
                    database.execSQL("INSERT INTO `TestSessions`(TestSessionId, UserSession, TestTakingTime, Percents, HasAnswerIds) SELECT TestSessionId, UserSession, TestTakingTime, Percents, HasAnswerIds FROM tmp")
                    database.execSQL("DROP TABLE IF EXISTS tmp")
                } catch (ex: SQLiteException) {

                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `PracticeSessions` (`SelectionType` TEXT NOT NULL, `IdSection` TEXT NOT NULL, `QuestionIds` TEXT NOT NULL, `AnsweredIds` TEXT NOT NULL, `CorrectAnswersCount` INTEGER NOT NULL, `WrongAnswersCount` INTEGER NOT NULL, `StoppedQuestion` INTEGER NOT NULL, `CreationTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

                // UserAnswers is dropped without copying its rows. ActiveTestSession uses id as a
                // plain primary key with no autoincrement.
                database.execSQL("DROP TABLE IF EXISTS UserAnswers")
                database.execSQL("CREATE TABLE IF NOT EXISTS `ActiveTestSession` (`Responses` TEXT NOT NULL, `QuestionsIds` TEXT NOT NULL, `StoppedQuestionIndex` INTEGER NOT NULL, `TotalTime` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows read 0.
                database.execSQL("ALTER TABLE PracticeSessions ADD COLUMN IsCompleted INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE ActiveTestSession ADD COLUMN StartingTime INTEGER NOT NULL DEFAULT 0")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `AllSessions` (`ContentJson` TEXT NOT NULL, `Type` TEXT NOT NULL, `SubType` TEXT NOT NULL, `CreateMilliseconds` INTEGER NOT NULL, `LastUpdatedMilliseconds` INTEGER NOT NULL, `IsCompleted` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }
        }

        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // AnsweredAtTime is the primary key, so two answers with the same timestamp
                // collide.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswers` (`ContentJson` TEXT NOT NULL, `Version` INTEGER NOT NULL, `AnsweredAtTime` INTEGER NOT NULL, PRIMARY KEY(`AnsweredAtTime`))")
            }
        }
    }

    /**
     * This is a class rather than a companion value because it needs the exam id at construction.
     */
    class Migration8To9(private val defaultExamId: String) : Migration(8, 9) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // The default value can't be bound as a parameter, so it is quoted as a string literal.
            val quotedExamId = "'" + defaultExamId.replace("'", "''") + "'"
            database.execSQL("ALTER TABLE QuestionAnswers ADD COLUMN ExamId TEXT NOT NULL DEFAULT ${quotedExamId}")
            // Existing rows in both tables take the default exam id.
            database.execSQL("ALTER TABLE AllSessions ADD COLUMN ExamId TEXT NOT NULL DEFAULT ${quotedExamId}")
        }
    }
}

/*
 * Checks that the app's database survives upgrades from older forms. The first test writes a raw
 * version 2 file under the app's database name, then opens it through
 * ApplicationDatabase.getInstance, which must carry it through every later migration with its rows
 * kept. The second test moves a flashcard session kept in preferences into the AllSessions table,
 * and running that migration twice must not add a second row. resetApplicationDatabase runs around
 * each test so each one opens a fresh singleton. Every database call goes through onIo.
 */
package com.solbetix.sessions_storage.migrations

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.domain.FlashCardSession
import com.solbetix.sessions_storage.domain.FlashcardsSession
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test: before, so a singleton left by an earlier test is not
     * reused; after, so this test's open database is closed and dropped.
     */
    @Before
    @After
    fun resetDatabase() = resetApplicationDatabase()

    /** Writes a database file of the given version, as an older install left it. */
    private fun oldDatabase(version: Int, create: (SupportSQLiteDatabase) -> Unit) {
        // The version passed here is stamped on the new file. onUpgrade does nothing because the
        // file is always created fresh, so only onCreate runs.
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) = create(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // The test relies on this name being the file that ApplicationDatabase.getInstance opens
        // later, so that Room finds the old version and migrates it.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("application_database").callback(callback).build()
        // Reading writableDatabase makes the helper create the file and run onCreate. Closing it
        // afterwards lets Room open the same file next.
        FrameworkSQLiteOpenHelperFactory().create(configuration).apply { writableDatabase; close() }
    }

    @Test
    fun version2DatabaseOpensThroughEveryMigrationKeepingItsTestSessions() {
        // Builds version 2 by replaying MIGRATION_1_2 on the empty file, then stores one
        // TestSessions row: 500 ms taking time and 70 percent.
        oldDatabase(2) { db ->
            Migrations.MIGRATION_1_2.migrate(db)
            db.execSQL("INSERT INTO TestSessions (UserSession, TestTakingTime, Percents) VALUES ('{}', 500, 70)")
        }

        val sessions = onIo { ApplicationDatabase.getInstance(context).testSessionEntityDao().allSessions() }

        // The row must come back unchanged after every migration: 500 as the Long
        // takingTimeMilliseconds and 70 as percentsResult.
        assertEquals(listOf(500L to 70), sessions.map { it.takingTimeMilliseconds to it.percentsResult })
    }

    @Test
    fun legacyFlashcardSessionMovesIntoAllSessionsOnce() {
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        // Saves a legacy session through the FlashCardSession preferences, with two card ids and
        // position 1.
        FlashCardSession(context).apply {
            cardsId = listOf("fc-1", "fc-2")
            position = 1
        }
        val migration = MigrationNoSql(context, currentExam, emptyList())

        // The first run moves the session out, so none stays saved. A new legacy session with
        // "fc-3" is then written before the second run.
        onIo { migration.execute() }
        assertFalse(FlashCardSession(context).hasSessionSaved)
        FlashCardSession(context).cardsId = listOf("fc-3")
        onIo { migration.execute() }

        val rows = onIo {
            ApplicationDatabase.getInstance(context).allSessionsDao()
                .allSessions(SessionTypes.Flashcards.name, currentExam.currentExamContentInfo.id)
        }
        // There is exactly one row after two runs, and it holds the first session. So the second
        // run moved nothing, even though "fc-3" was waiting.
        assertEquals(1, rows.size)
        val session = FlashcardsSession.deserialize(rows[0].contentJson)
        assertEquals(listOf("fc-1", "fc-2"), session.cardsIds)
        assertEquals(1, session.stoppedIndex)
        // The flag under "DidMigrateNoSQL_v2" must be set in the default preferences once the
        // migration has run.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("DidMigrateNoSQL_v2", false))
    }
}

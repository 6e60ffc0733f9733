/*
 * Runs the LIMIT 1 query for the saved active session and maps at most one row to
 * ActiveSessionEntity. The responses and question-id columns are decoded from JSON. An empty table
 * yields null rather than an exception, and the cursor and statement are released in finally.
 */
package com.solbetix.sessions_storage.activeSession;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solbetix.sessions_storage.DatabaseTypeConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActiveSessionEntityDao_Impl implements ActiveSessionEntityDao {
  private final RoomDatabase __db;

  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  public ActiveSessionEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public ActiveSessionEntity savedSession() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ActiveTestSession LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up before the empty check, so a schema without one of these columns
      // throws even when no session is saved.
      final int _cursorIndexOfUserResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "Responses");
      final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionsIds");
      final int _cursorIndexOfStoppedQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "StoppedQuestionIndex");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalTime");
      final int _cursorIndexOfStartingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "StartingTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // moveToFirst returns false when there are zero rows, and LIMIT 1 means at most one row can
      // exist.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // A malformed JSON column makes a decoder throw; the exception reaches the caller after the
      // finally block has cleaned up.
      return new ActiveSessionEntity(
          __databaseTypeConverters.toResponses(_cursor.getString(_cursorIndexOfUserResponses)),
          __databaseTypeConverters.toIds(_cursor.getString(_cursorIndexOfQuestionIds)),
          _cursor.getInt(_cursorIndexOfStoppedQuestionIndex),
          _cursor.getLong(_cursorIndexOfTotalTime),
          _cursor.getLong(_cursorIndexOfStartingTime),
          _cursor.getInt(_cursorIndexOfId));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Implements the practice-session query against Room's cursor API. allSessions runs the SELECT and
 * maps each row to a PracticeSessionsEntity through column indexes found once. The two id-list
 * columns are decoded from JSON through DatabaseTypeConverters. The cursor and statement are
 * released in finally, so neither leaks if a row fails to map.
 */
package com.solbetix.sessions_storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solbetix.sessions_storage.domain.PracticeSessionsEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PracticeSessionsEntityDao_Impl implements PracticeSessionsEntityDao {
  private final RoomDatabase __db;

  // Supplies the JSON list decoders used for the QuestionIds and AnsweredIds columns.
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  public PracticeSessionsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PracticeSessionsEntity> allSessions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PracticeSessions", 0);
    // Throws if the calling thread is inside a suspending Room transaction, which this blocking
    // query may not join.
    __db.assertNotSuspendingTransaction();
    // Passing false keeps the live cursor instead of copying its rows into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved by column name before the loop. A column missing from the table
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "SelectionType");
      final int _cursorIndexOfIdSection = CursorUtil.getColumnIndexOrThrow(_cursor, "IdSection");
      final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "QuestionIds");
      final int _cursorIndexOfAnsweredQuestionsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsweredIds");
      final int _cursorIndexOfCorrectAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "CorrectAnswersCount");
      final int _cursorIndexOfWrongAnswersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "WrongAnswersCount");
      final int _cursorIndexOfStoppedQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "StoppedQuestion");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreationTime");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count, so the list does not grow while it fills.
      final List<PracticeSessionsEntity> _result = new ArrayList<PracticeSessionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments must follow the PracticeSessionsEntity constructor order. IsCompleted is
        // stored as an integer, so 1 reads as true, 0 as false, and any other non-zero value as
        // true.
        _result.add(new PracticeSessionsEntity(
            _cursor.getString(_cursorIndexOfSelectionType),
            _cursor.getString(_cursorIndexOfIdSection),
            __databaseTypeConverters.toIds(_cursor.getString(_cursorIndexOfQuestionIds)),
            __databaseTypeConverters.toIds(_cursor.getString(_cursorIndexOfAnsweredQuestionsIds)),
            _cursor.getInt(_cursorIndexOfCorrectAnswersCount),
            _cursor.getInt(_cursorIndexOfWrongAnswersCount),
            _cursor.getInt(_cursorIndexOfStoppedQuestionIndex),
            _cursor.getLong(_cursorIndexOfCreationTime),
            _cursor.getInt(_cursorIndexOfIsCompleted) != 0,
            _cursor.getInt(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      // Runs on every path, including a JSON decoding failure in toIds, and closes the cursor
      // before the pooled statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}

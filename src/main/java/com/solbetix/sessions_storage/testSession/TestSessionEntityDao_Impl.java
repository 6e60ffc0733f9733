/*
 * Saves, deletes and reads test-session rows in the TestSessions table and converts each row to
 * and from a TestSessionEntity or a lighter TestSessionEntityTuple. The database object passed to
 * the constructor is shared by every method. Writes go through an insert adapter or a shared
 * delete statement, each wrapped in its own transaction. Reads build a pooled query, run it, map
 * the cursor's columns to objects by name, then close the cursor and release the query in a
 * finally block. Lookups that expect one row return null when nothing matches.
 */
package com.solbetix.sessions_storage.testSession;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestSessionEntityDao_Impl implements TestSessionEntityDao {
  // Database that every query and transaction in this object runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it holds the insert SQL and the
  // mapping of entity fields to its five placeholders.
  private final EntityInsertionAdapter<TestSessionEntity> __insertionAdapterOfTestSessionEntity;

  // A single compiled delete statement that is borrowed with acquire and handed back with release
  // on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public TestSessionEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestSessionEntity = new EntityInsertionAdapter<TestSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that still has the id 0 does not
        // store 0 as its key. OR REPLACE makes a conflicting row be replaced instead of making the
        // insert fail.
        return "INSERT OR REPLACE INTO `TestSessions` (`TestSessionId`,`HasAnswerIds`,`UserSession`,`TestTakingTime`,`Percents`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestSessionEntity value) {
        // The bind indexes 1 to 5 follow the column order in the INSERT list above.
        stmt.bindLong(1, value.getTestSessionId());
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.getHasAnswerIds() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null session JSON is stored as SQL NULL rather than as text.
        if (value.getSessionJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionJson());
        }
        stmt.bindLong(4, value.getTakingTimeMilliseconds());
        stmt.bindLong(5, value.getPercentsResult());
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TestSessions";
        return _query;
      }
    };
  }

  @Override
  public void save(final TestSessionEntity session) {
    // Fails fast if the call is made from inside a coroutine-based Room transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // The insert commits only when setTransactionSuccessful is reached. If insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestSessionEntity.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and is released only after the
    // transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public List<TestSessionEntityTuple> allSessionsWithoutJsonSession() {
    // Reads only the id, time and percent columns, so the UserSession JSON text is never loaded
    // for this list.
    final String _sql = "SELECT TestSessionId, TestTakingTime, Percents  FROM  TestSessions";
    // The query is taken from a shared pool with zero bind arguments and must be released back to
    // it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws here, before
      // any row is read.
      final int _cursorIndexOfTestSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestSessionId");
      final int _cursorIndexOfTakingTimeMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "TestTakingTime");
      final int _cursorIndexOfPercentsResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Percents");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<TestSessionEntityTuple> _result = new ArrayList<TestSessionEntityTuple>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TestSessionEntityTuple _item;
        final int _tmpTestSessionId;
        _tmpTestSessionId = _cursor.getInt(_cursorIndexOfTestSessionId);
        final long _tmpTakingTimeMilliseconds;
        _tmpTakingTimeMilliseconds = _cursor.getLong(_cursorIndexOfTakingTimeMilliseconds);
        final int _tmpPercentsResult;
        _tmpPercentsResult = _cursor.getInt(_cursorIndexOfPercentsResult);
        _item = new TestSessionEntityTuple();
        _item.setTestSessionId(_tmpTestSessionId);
        _item.setTakingTimeMilliseconds(_tmpTakingTimeMilliseconds);
        _item.setPercentsResult(_tmpPercentsResult);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TestSessionEntity> allSessions() {
    final String _sql = "SELECT * FROM TestSessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestSessionId");
      final int _cursorIndexOfHasAnswerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAnswerIds");
      final int _cursorIndexOfSessionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSession");
      final int _cursorIndexOfTakingTimeMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "TestTakingTime");
      final int _cursorIndexOfPercentsResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Percents");
      final List<TestSessionEntity> _result = new ArrayList<TestSessionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TestSessionEntity _item;
        final String _tmpSessionJson;
        _tmpSessionJson = _cursor.getString(_cursorIndexOfSessionJson);
        final long _tmpTakingTimeMilliseconds;
        _tmpTakingTimeMilliseconds = _cursor.getLong(_cursorIndexOfTakingTimeMilliseconds);
        final int _tmpPercentsResult;
        _tmpPercentsResult = _cursor.getInt(_cursorIndexOfPercentsResult);
        // The constructor takes only the JSON, the time and the percent. The id and the answer
        // flag are set afterwards through setters.
        _item = new TestSessionEntity(_tmpSessionJson,_tmpTakingTimeMilliseconds,_tmpPercentsResult);
        final int _tmpTestSessionId;
        _tmpTestSessionId = _cursor.getInt(_cursorIndexOfTestSessionId);
        _item.setTestSessionId(_tmpTestSessionId);
        final boolean _tmpHasAnswerIds;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasAnswerIds);
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
        _tmpHasAnswerIds = _tmp != 0;
        _item.setHasAnswerIds(_tmpHasAnswerIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String sessionJsonWith(final String sessionId) {
    // The bound text is compared with LIKE, and only the first row's UserSession column is read.
    final String _sql = "SELECT UserSession FROM TestSessions WHERE TestSessionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. The comparison then matches no row, so the method returns
    // null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row matches and when the matching row's UserSession is NULL.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestSessionEntity lastSavedSession() {
    // Sorting by TestTakingTime descending and keeping one row picks the largest time value. For
    // example, with rows timed 1000 and 2500, the 2500 row is returned.
    final String _sql = "SELECT * FROM TestSessions ORDER BY TestTakingTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestSessionId");
      final int _cursorIndexOfHasAnswerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAnswerIds");
      final int _cursorIndexOfSessionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSession");
      final int _cursorIndexOfTakingTimeMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "TestTakingTime");
      final int _cursorIndexOfPercentsResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Percents");
      final TestSessionEntity _result;
      // An empty table gives null instead of an entity.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionJson;
        _tmpSessionJson = _cursor.getString(_cursorIndexOfSessionJson);
        final long _tmpTakingTimeMilliseconds;
        _tmpTakingTimeMilliseconds = _cursor.getLong(_cursorIndexOfTakingTimeMilliseconds);
        final int _tmpPercentsResult;
        _tmpPercentsResult = _cursor.getInt(_cursorIndexOfPercentsResult);
        _result = new TestSessionEntity(_tmpSessionJson,_tmpTakingTimeMilliseconds,_tmpPercentsResult);
        final int _tmpTestSessionId;
        _tmpTestSessionId = _cursor.getInt(_cursorIndexOfTestSessionId);
        _result.setTestSessionId(_tmpTestSessionId);
        final boolean _tmpHasAnswerIds;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasAnswerIds);
        _tmpHasAnswerIds = _tmp != 0;
        _result.setHasAnswerIds(_tmpHasAnswerIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestSessionEntity sessionWithId(final int testSessionId) {
    final String _sql = "SELECT * FROM TestSessions WHERE TestSessionId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long for the LIKE comparison.
    _statement.bindLong(_argIndex, testSessionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "TestSessionId");
      final int _cursorIndexOfHasAnswerIds = CursorUtil.getColumnIndexOrThrow(_cursor, "HasAnswerIds");
      final int _cursorIndexOfSessionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSession");
      final int _cursorIndexOfTakingTimeMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "TestTakingTime");
      final int _cursorIndexOfPercentsResult = CursorUtil.getColumnIndexOrThrow(_cursor, "Percents");
      final TestSessionEntity _result;
      // Only the first matching row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpSessionJson;
        _tmpSessionJson = _cursor.getString(_cursorIndexOfSessionJson);
        final long _tmpTakingTimeMilliseconds;
        _tmpTakingTimeMilliseconds = _cursor.getLong(_cursorIndexOfTakingTimeMilliseconds);
        final int _tmpPercentsResult;
        _tmpPercentsResult = _cursor.getInt(_cursorIndexOfPercentsResult);
        _result = new TestSessionEntity(_tmpSessionJson,_tmpTakingTimeMilliseconds,_tmpPercentsResult);
        final int _tmpTestSessionId;
        _tmpTestSessionId = _cursor.getInt(_cursorIndexOfTestSessionId);
        _result.setTestSessionId(_tmpTestSessionId);
        final boolean _tmpHasAnswerIds;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasAnswerIds);
        _tmpHasAnswerIds = _tmp != 0;
        _result.setHasAnswerIds(_tmpHasAnswerIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

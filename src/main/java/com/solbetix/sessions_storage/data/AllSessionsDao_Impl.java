/*
 * Implements the AllSessions queries through three shared helpers. Each blocking query binds its
 * arguments into a pooled RoomSQLiteQuery and hands it to all() or first(); these read rows
 * through read() and then release the statement. The two LiveData queries give a prepared
 * statement to Room's invalidation tracker, which runs read() again whenever AllSessions changes.
 * Writes use an insertion adapter or a shared DELETE, each inside a transaction. Every SELECT
 * binds examId, and most order by lastUpdatedMilliseconds descending, so index 0 is the newest.
 */
package com.solbetix.sessions_storage.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetix.sessions_storage.domain.AllSessionsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllSessionsDao_Impl implements AllSessionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllSessionsEntity> __insertionAdapterOfAllSessionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public AllSessionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllSessionsEntity = new EntityInsertionAdapter<AllSessionsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the row on a key conflict. nullif(?, 0) binds id 0 as NULL so
        // SQLite assigns the key: a new entity with id 0 gets a fresh id, while id 7 replaces row
        // 7 if it exists.
        return "INSERT OR REPLACE INTO `AllSessions` (`ContentJson`,`Type`,`SubType`,`CreateMilliseconds`,`LastUpdatedMilliseconds`,`IsCompleted`,`Version`,`ExamId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllSessionsEntity value) {
        // Positions 1 to 9 follow the column list in createQuery; changing the order of one
        // without the other puts values in the wrong columns.
        stmt.bindString(1, value.getContentJson());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getSubType());
        stmt.bindLong(4, value.getCreatedMilliseconds());
        stmt.bindLong(5, value.getLastUpdatedMilliseconds());
        // Stored as 1 or 0, which the isCompleted = 1 filter and the != 0 check in read() rely on.
        stmt.bindLong(6, value.isCompleted() ? 1 : 0);
        stmt.bindLong(7, value.getVersion());
        stmt.bindString(8, value.getExamId());
        stmt.bindLong(9, value.getId());
      }
    };
    // One compiled DELETE statement, taken from and returned to this shared holder on each
    // deleteAllRecords call.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AllSessions";
      }
    };
  }

  @Override
  public AllSessionsEntity findSession(final int sessionId, final String examId) {
    // No ORDER BY here, so first() returns the first row SQLite yields, or null when that id does
    // not exist for the exam.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE id = ? AND examId = ?", 2);
    _statement.bindLong(1, sessionId);
    _statement.bindString(2, examId);
    return first(_statement);
  }

  @Override
  public AllSessionsEntity lastSession(final String sessionType, final String examId) {
    // Shares lastSessionQuery with observeLastSession, so both pick the same newest session.
    return first(lastSessionQuery(sessionType, examId));
  }

  @Override
  public LiveData<AllSessionsEntity> observeLastSession(final String sessionType, final String examId) {
    // The statement is not released after one run, because the tracker calls call() again on each
    // change; it is released in finalize, once the callable is garbage-collected.
    final RoomSQLiteQuery _statement = lastSessionQuery(sessionType, examId);
    // Only writes to AllSessions trigger a rerun, and false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AllSessions"}, false, new Callable<AllSessionsEntity>() {
      @Override
      public AllSessionsEntity call() {
        final List<AllSessionsEntity> _result = read(_statement);
        // Emits null while the exam has no session of this type.
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public AllSessionsEntity lastConcreteSession(final String sessionType, final String sessionSubType, final String examId) {
    // Same as lastSession with an extra subType filter, still choosing the newest row by
    // lastUpdatedMilliseconds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE type = ? AND subType = ? AND examId = ? ORDER BY lastUpdatedMilliseconds DESC LIMIT 1", 3);
    _statement.bindString(1, sessionType);
    _statement.bindString(2, sessionSubType);
    _statement.bindString(3, examId);
    return first(_statement);
  }

  @Override
  public List<AllSessionsEntity> allSessions(final String sessionType, final String examId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE type = ? AND examId = ? ORDER BY lastUpdatedMilliseconds DESC", 2);
    _statement.bindString(1, sessionType);
    _statement.bindString(2, examId);
    return all(_statement);
  }

  @Override
  public List<AllSessionsEntity> allSessionsSync(final String examId) {
    // Blocking counterpart of the LiveData allSessions(examId); it shares the same query and
    // order.
    return all(examSessionsQuery(examId));
  }

  @Override
  public LiveData<List<AllSessionsEntity>> allSessions(final String examId) {
    final RoomSQLiteQuery _statement = examSessionsQuery(examId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AllSessions"}, false, new Callable<List<AllSessionsEntity>>() {
      @Override
      public List<AllSessionsEntity> call() {
        // read() leaves the statement open, so it survives repeated reruns.
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AllSessionsEntity> allCompletedTestSessions(final String sessionType, final String examId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE type = ? AND isCompleted = 1 AND examId = ? ORDER BY lastUpdatedMilliseconds DESC", 2);
    _statement.bindString(1, sessionType);
    _statement.bindString(2, examId);
    return all(_statement);
  }

  @Override
  public Long[] insertSessions(final AllSessionsEntity... sessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per entity, in argument order. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      final Long[] _result = __insertionAdapterOfAllSessionsEntity.insertAndReturnIdsArrayBox(sessions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AllSessionsEntity findExistingSession(final long creationTime, final String examId) {
    // Matches on creation time within one exam; LIMIT 1 returns a single row even if several share
    // that millisecond.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE CreateMilliseconds = ? AND examId = ? LIMIT 1", 2);
    _statement.bindLong(1, creationTime);
    _statement.bindString(2, examId);
    return first(_statement);
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and handed back to the shared holder in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of every exam, since this statement has no examId filter.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  // Returns the statement unreleased; all() or the LiveData finalize must release it.
  private static RoomSQLiteQuery lastSessionQuery(final String sessionType, final String examId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE type = ? AND examId = ? ORDER BY lastUpdatedMilliseconds DESC LIMIT 1", 2);
    _statement.bindString(1, sessionType);
    _statement.bindString(2, examId);
    return _statement;
  }

  private static RoomSQLiteQuery examSessionsQuery(final String examId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AllSessions WHERE examId = ? ORDER BY lastUpdatedMilliseconds DESC", 1);
    _statement.bindString(1, examId);
    return _statement;
  }

  // Returns null when no row matches, otherwise the first row in the query's own order.
  private AllSessionsEntity first(final RoomSQLiteQuery _statement) {
    final List<AllSessionsEntity> _result = all(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  // Releases the statement after reading, so a statement passed here must not be run again.
  private List<AllSessionsEntity> all(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement);
    } finally {
      _statement.release();
    }
  }

  // Closes only the cursor and leaves the statement to its owner, which lets the LiveData
  // callables rerun one statement.
  private List<AllSessionsEntity> read(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names are resolved on every call; a missing column throws IllegalArgumentException before
      // any row is mapped.
      final int _cursorIndexOfContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentJson");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "SubType");
      final int _cursorIndexOfCreatedMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateMilliseconds");
      final int _cursorIndexOfLastUpdatedMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedMilliseconds");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsCompleted");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Version");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<AllSessionsEntity> _result = new ArrayList<AllSessionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AllSessionsEntity(
            _cursor.getString(_cursorIndexOfContentJson),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfSubType),
            _cursor.getLong(_cursorIndexOfCreatedMilliseconds),
            _cursor.getLong(_cursorIndexOfLastUpdatedMilliseconds),
            _cursor.getInt(_cursorIndexOfIsCompleted) != 0,
            _cursor.getInt(_cursorIndexOfVersion),
            _cursor.getString(_cursorIndexOfExamId),
            _cursor.getInt(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}

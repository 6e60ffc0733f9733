/*
 * Implements QuestionAnswersDao. Both writes run the shared INSERT OR REPLACE adapter inside a
 * transaction. The three queries bind any exam filter and pass the statement to all(), which maps
 * each row to a QuestionAnswersEntity and then releases the cursor and statement. Because all()
 * releases the statement, each call acquires a fresh one.
 */
package com.solbetix.sessions_storage.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbetix.sessions_storage.domain.QuestionAnswersEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnswersDao_Impl implements QuestionAnswersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionAnswersEntity> __insertionAdapterOfQuestionAnswersEntity;

  public QuestionAnswersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswersEntity = new EntityInsertionAdapter<QuestionAnswersEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions below: ContentJson 1, Version 2,
        // AnsweredAtTime 3, ExamId 4.
        return "INSERT OR REPLACE INTO `QuestionAnswers` (`ContentJson`,`Version`,`AnsweredAtTime`,`ExamId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionAnswersEntity value) {
        stmt.bindString(1, value.getContentJson());
        stmt.bindLong(2, value.getVersion());
        stmt.bindLong(3, value.getAnsweredAtTime());
        stmt.bindString(4, value.getExamId());
      }
    };
  }

  @Override
  public void save(final QuestionAnswersEntity entity) {
    // Rejects a call from inside a suspending transaction before the blocking write begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfQuestionAnswersEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<QuestionAnswersEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts every entity in one transaction, so a failure part-way keeps none of them; an
      // empty list commits no rows.
      __insertionAdapterOfQuestionAnswersEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QuestionAnswersEntity> getAllAnswersExamSpecific(final String examId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QuestionAnswers WHERE ExamId = ?", 1);
    _statement.bindString(1, examId);
    return all(_statement);
  }

  @Override
  public List<QuestionAnswersEntity> getAllAnswersExamSpecificOrDefault(final String examId) {
    // For exam A this returns A's rows plus rows with an empty ExamId, but not the rows of exam B.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM QuestionAnswers WHERE ExamId = ? OR ExamId = ''", 1);
    _statement.bindString(1, examId);
    return all(_statement);
  }

  @Override
  public List<QuestionAnswersEntity> allAnswers() {
    // Nothing to bind, so the statement is acquired with zero argument slots.
    return all(RoomSQLiteQuery.acquire("SELECT * FROM QuestionAnswers", 0));
  }

  // Reads every row into memory before returning, and releases the statement, so callers must not
  // reuse it.
  private List<QuestionAnswersEntity> all(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws IllegalArgumentException before any row is mapped.
      final int _cursorIndexOfContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentJson");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Version");
      final int _cursorIndexOfAnsweredAtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "AnsweredAtTime");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "ExamId");
      final List<QuestionAnswersEntity> _result = new ArrayList<QuestionAnswersEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments must follow the QuestionAnswersEntity constructor order: content, version,
        // time, exam.
        _result.add(new QuestionAnswersEntity(
            _cursor.getString(_cursorIndexOfContentJson),
            _cursor.getInt(_cursorIndexOfVersion),
            _cursor.getLong(_cursorIndexOfAnsweredAtTime),
            _cursor.getString(_cursorIndexOfExamId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

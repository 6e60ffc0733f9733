/*
 * Implements ApplicationDatabase on Room for five tables: TestSessions, PracticeSessions,
 * ActiveTestSession, AllSessions and QuestionAnswers. createOpenHelper gives Room a delegate that
 * creates, drops and validates exactly those tables at schema version 9. createInvalidationTracker
 * lists the same five tables so that observers are told of writes. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO accessor builds its implementation
 * once, on first use, and returns that instance afterwards. A table change must be made in step in
 * every one of these places.
 */
package com.solbetix.sessions_storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solbetix.sessions_storage.activeSession.ActiveSessionEntityDao;
import com.solbetix.sessions_storage.activeSession.ActiveSessionEntityDao_Impl;
import com.solbetix.sessions_storage.data.AllSessionsDao;
import com.solbetix.sessions_storage.data.AllSessionsDao_Impl;
import com.solbetix.sessions_storage.data.QuestionAnswersDao;
import com.solbetix.sessions_storage.data.QuestionAnswersDao_Impl;
import com.solbetix.sessions_storage.testSession.TestSessionEntityDao;
import com.solbetix.sessions_storage.testSession.TestSessionEntityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * mCallbacks and mDatabase used below are inherited from RoomDatabase. The callbacks are the ones
 * registered on the database builder.
 */
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * The five DAO fields start null and are filled by their accessors. volatile lets the unlocked
   * first read in each accessor see an instance fully built by another thread.
   */
  private volatile TestSessionEntityDao _testSessionEntityDao;

  private volatile PracticeSessionsEntityDao _practiceSessionsEntityDao;

  private volatile ActiveSessionEntityDao _activeSessionEntityDao;

  private volatile AllSessionsDao _allSessionsDao;

  private volatile QuestionAnswersDao _questionAnswersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version Room compares with the version stored in the file. It decides
    // whether migrations or destructive recreation run before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only TestSessions names its key column TestSessionId. The other auto-increment tables
        // use id, so DAO queries must use the matching column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestSessions` (`TestSessionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HasAnswerIds` INTEGER NOT NULL, `UserSession` TEXT NOT NULL, `TestTakingTime` INTEGER NOT NULL, `Percents` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeSessions` (`SelectionType` TEXT NOT NULL, `IdSection` TEXT NOT NULL, `QuestionIds` TEXT NOT NULL, `AnsweredIds` TEXT NOT NULL, `CorrectAnswersCount` INTEGER NOT NULL, `WrongAnswersCount` INTEGER NOT NULL, `StoppedQuestion` INTEGER NOT NULL, `CreationTime` INTEGER NOT NULL, `IsCompleted` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveTestSession` (`Responses` TEXT NOT NULL, `QuestionsIds` TEXT NOT NULL, `StoppedQuestionIndex` INTEGER NOT NULL, `TotalTime` INTEGER NOT NULL, `StartingTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllSessions` (`ContentJson` TEXT NOT NULL, `Type` TEXT NOT NULL, `SubType` TEXT NOT NULL, `CreateMilliseconds` INTEGER NOT NULL, `LastUpdatedMilliseconds` INTEGER NOT NULL, `IsCompleted` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `ExamId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // QuestionAnswers has no surrogate id. AnsweredAtTime alone is the primary key, so two
        // answers stored with the same timestamp collide. What happens then depends on the
        // conflict strategy of the DAO insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswers` (`ContentJson` TEXT NOT NULL, `Version` INTEGER NOT NULL, `AnsweredAtTime` INTEGER NOT NULL, `ExamId` TEXT NOT NULL, PRIMARY KEY(`AnsweredAtTime`))");
        // Room's bookkeeping table. Row 42 holds the identity hash that is checked on later opens.
        // It must be the same string as the first hash argument passed to RoomOpenHelper below, or
        // Room treats the schema as changed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5641cd2398a41785cbcf41bf4257cec4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it recreates the schema instead of migrating. The order of the
        // drops does not matter because no foreign keys link these tables.
        _db.execSQL("DROP TABLE IF EXISTS `TestSessions`");
        _db.execSQL("DROP TABLE IF EXISTS `PracticeSessions`");
        _db.execSQL("DROP TABLE IF EXISTS `ActiveTestSession`");
        _db.execSQL("DROP TABLE IF EXISTS `AllSessions`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswers`");
        // Registered callbacks hear of the destructive migration only after all five tables are
        // gone, so at that point they see an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is set up and before callbacks run. Both of those
        // use the open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room removes its full-text-search sync triggers before migrations run, so migrations can
        // alter tables without those triggers getting in the way.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTestSessions = new HashMap<String, TableInfo.Column>(5);
        // Position 1 marks TestSessionId as the only primary-key column. Every other column here
        // has 0. If a key column were added, it would need position 2.
        _columnsTestSessions.put("TestSessionId", new TableInfo.Column("TestSessionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSessions.put("HasAnswerIds", new TableInfo.Column("HasAnswerIds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSessions.put("UserSession", new TableInfo.Column("UserSession", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSessions.put("TestTakingTime", new TableInfo.Column("TestTakingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSessions.put("Percents", new TableInfo.Column("Percents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean validation requires that the table on disk has no foreign keys or
        // indices. Adding an index in a migration without adding it here would fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestSessions = new TableInfo("TestSessions", _columnsTestSessions, _foreignKeysTestSessions, _indicesTestSessions);
        final TableInfo _existingTestSessions = TableInfo.read(_db, "TestSessions");
        // TableInfo.equals compares the table name, the columns, the foreign keys and the indices.
        // For example, a migration that left HasAnswerIds nullable would differ in the not-null
        // flag and stop here with the TestSessions message.
        if (! _infoTestSessions.equals(_existingTestSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "TestSessions(com.solbetix.sessions_storage.testSession.TestSessionEntity).\n"
                  + " Expected:\n" + _infoTestSessions + "\n"
                  + " Found:\n" + _existingTestSessions);
        }
        // The initial capacity of 10 matches the ten PracticeSessions columns. The capacities
        // passed for the other tables likewise match their column counts.
        final HashMap<String, TableInfo.Column> _columnsPracticeSessions = new HashMap<String, TableInfo.Column>(10);
        _columnsPracticeSessions.put("SelectionType", new TableInfo.Column("SelectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("IdSection", new TableInfo.Column("IdSection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("QuestionIds", new TableInfo.Column("QuestionIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("AnsweredIds", new TableInfo.Column("AnsweredIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("CorrectAnswersCount", new TableInfo.Column("CorrectAnswersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("WrongAnswersCount", new TableInfo.Column("WrongAnswersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("StoppedQuestion", new TableInfo.Column("StoppedQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("CreationTime", new TableInfo.Column("CreationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("IsCompleted", new TableInfo.Column("IsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeSessions = new TableInfo("PracticeSessions", _columnsPracticeSessions, _foreignKeysPracticeSessions, _indicesPracticeSessions);
        final TableInfo _existingPracticeSessions = TableInfo.read(_db, "PracticeSessions");
        if (! _infoPracticeSessions.equals(_existingPracticeSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeSessions(com.solbetix.sessions_storage.domain.PracticeSessionsEntity).\n"
                  + " Expected:\n" + _infoPracticeSessions + "\n"
                  + " Found:\n" + _existingPracticeSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsActiveTestSession = new HashMap<String, TableInfo.Column>(6);
        _columnsActiveTestSession.put("Responses", new TableInfo.Column("Responses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTestSession.put("QuestionsIds", new TableInfo.Column("QuestionsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTestSession.put("StoppedQuestionIndex", new TableInfo.Column("StoppedQuestionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTestSession.put("TotalTime", new TableInfo.Column("TotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTestSession.put("StartingTime", new TableInfo.Column("StartingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveTestSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveTestSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveTestSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveTestSession = new TableInfo("ActiveTestSession", _columnsActiveTestSession, _foreignKeysActiveTestSession, _indicesActiveTestSession);
        final TableInfo _existingActiveTestSession = TableInfo.read(_db, "ActiveTestSession");
        if (! _infoActiveTestSession.equals(_existingActiveTestSession)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveTestSession(com.solbetix.sessions_storage.activeSession.ActiveSessionEntity).\n"
                  + " Expected:\n" + _infoActiveTestSession + "\n"
                  + " Found:\n" + _existingActiveTestSession);
        }
        final HashMap<String, TableInfo.Column> _columnsAllSessions = new HashMap<String, TableInfo.Column>(9);
        _columnsAllSessions.put("ContentJson", new TableInfo.Column("ContentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("SubType", new TableInfo.Column("SubType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("CreateMilliseconds", new TableInfo.Column("CreateMilliseconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("LastUpdatedMilliseconds", new TableInfo.Column("LastUpdatedMilliseconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("IsCompleted", new TableInfo.Column("IsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("ExamId", new TableInfo.Column("ExamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllSessions = new TableInfo("AllSessions", _columnsAllSessions, _foreignKeysAllSessions, _indicesAllSessions);
        final TableInfo _existingAllSessions = TableInfo.read(_db, "AllSessions");
        if (! _infoAllSessions.equals(_existingAllSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "AllSessions(com.solbetix.sessions_storage.domain.AllSessionsEntity).\n"
                  + " Expected:\n" + _infoAllSessions + "\n"
                  + " Found:\n" + _existingAllSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsQuestionAnswers.put("ContentJson", new TableInfo.Column("ContentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswers.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here the key is AnsweredAtTime (position 1), matching the PRIMARY KEY clause in
        // createAllTables.
        _columnsQuestionAnswers.put("AnsweredAtTime", new TableInfo.Column("AnsweredAtTime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswers.put("ExamId", new TableInfo.Column("ExamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionAnswers = new TableInfo("QuestionAnswers", _columnsQuestionAnswers, _foreignKeysQuestionAnswers, _indicesQuestionAnswers);
        final TableInfo _existingQuestionAnswers = TableInfo.read(_db, "QuestionAnswers");
        if (! _infoQuestionAnswers.equals(_existingQuestionAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionAnswers(com.solbetix.sessions_storage.domain.QuestionAnswersEntity).\n"
                  + " Expected:\n" + _infoQuestionAnswers + "\n"
                  + " Found:\n" + _existingQuestionAnswers);
        }
        // This point is reached only when all five tables matched in turn. Any mismatch returns
        // earlier, so at most one table is reported per check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5641cd2398a41785cbcf41bf4257cec4", "ded9a8c10a09ecc1cacba97d8130b295");
    // The database file name comes from the builder configuration. With a null name, the
    // SupportSQLite helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file. The delegate's callbacks run when Room first
    // asks the helper for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because no full-text shadow tables or views exist. The five names that
    // follow must cover every table, or writes to a missing one would never notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TestSessions","PracticeSessions","ActiveTestSession","AllSessions","QuestionAnswers");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs share one transaction, so either every table is emptied or, if one fails,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TestSessions`");
      _db.execSQL("DELETE FROM `PracticeSessions`");
      _db.execSQL("DELETE FROM `ActiveTestSession`");
      _db.execSQL("DELETE FROM `AllSessions`");
      _db.execSQL("DELETE FROM `QuestionAnswers`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception. Without setTransactionSuccessful it rolls the
      // deletes back.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies pending pages into the main file first, so the
      // VACUUM below works on the up-to-date contents.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It is skipped when the caller already had an
      // outer transaction open, leaving the file uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves every call after the first. The second
   * null check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public TestSessionEntityDao testSessionEntityDao() {
    if (_testSessionEntityDao != null) {
      return _testSessionEntityDao;
    } else {
      synchronized(this) {
        if(_testSessionEntityDao == null) {
          _testSessionEntityDao = new TestSessionEntityDao_Impl(this);
        }
        return _testSessionEntityDao;
      }
    }
  }

  /**
   * Same lazy pattern, locking on this database instance. All five accessors share that monitor,
   * so first calls to different DAOs briefly wait on each other.
   */
  @Override
  public PracticeSessionsEntityDao practiceSessionsEntityDao() {
    if (_practiceSessionsEntityDao != null) {
      return _practiceSessionsEntityDao;
    } else {
      synchronized(this) {
        if(_practiceSessionsEntityDao == null) {
          _practiceSessionsEntityDao = new PracticeSessionsEntityDao_Impl(this);
        }
        return _practiceSessionsEntityDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation for the active-session DAO.
   */
  @Override
  public ActiveSessionEntityDao activeSessionEntityDao() {
    if (_activeSessionEntityDao != null) {
      return _activeSessionEntityDao;
    } else {
      synchronized(this) {
        if(_activeSessionEntityDao == null) {
          _activeSessionEntityDao = new ActiveSessionEntityDao_Impl(this);
        }
        return _activeSessionEntityDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation for the all-sessions DAO.
   */
  @Override
  public AllSessionsDao allSessionsDao() {
    if (_allSessionsDao != null) {
      return _allSessionsDao;
    } else {
      synchronized(this) {
        if(_allSessionsDao == null) {
          _allSessionsDao = new AllSessionsDao_Impl(this);
        }
        return _allSessionsDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation for the question-answers DAO, which works on the QuestionAnswers
   * table keyed by AnsweredAtTime.
   */
  @Override
  public QuestionAnswersDao questionAnswersDao() {
    if (_questionAnswersDao != null) {
      return _questionAnswersDao;
    } else {
      synchronized(this) {
        if(_questionAnswersDao == null) {
          _questionAnswersDao = new QuestionAnswersDao_Impl(this);
        }
        return _questionAnswersDao;
      }
    }
  }
}

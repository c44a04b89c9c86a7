/*
 * Opens, creates, checks and clears the SQLite file behind PersistentDatabase. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create or drop the accounts table, register the
 * opened connection and compare the schema found after migrations. The open helper built by the
 * configured factory then drives those callbacks on every create, upgrade and open. The
 * invalidation tracker watches accounts so observers of account queries learn of writes.
 * accountDao builds one AccountDao_Impl lazily and shares it with every caller of this database
 * instance.
 */
package nl.melbelia.mijnsimyo.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nl.melbelia.mijnsimyo.data.db.dao.AccountDao;
import nl.melbelia.mijnsimyo.data.db.dao.AccountDao_Impl;

/**
 * Room's implementation of PersistentDatabase: schema version 4 with the single `accounts` table
 * of the Account entity. The CREATE TABLE statement and the table info checked in
 * onValidateSchema must both follow the entity's columns, and the identity hash changes with them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistentDatabase_Impl extends PersistentDatabase {
  // Volatile so that the unlocked read in accountDao sees a DAO that another thread has fully
  // constructed.
  private volatile AccountDao _accountDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares version 4 with the version stored in the file; an older file is upgraded
    // through migrations and the result is then checked by onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags must stay the same as the TableInfo built in
        // onValidateSchema, or a newly created database would fail its own validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`ID` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `prepaid` INTEGER NOT NULL, `clientNumber` TEXT, `contractAccepted` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `pictureModifiedDate` INTEGER, `userName` TEXT, `pictureURI` TEXT, `parentId` TEXT, `hasFingerPrint` INTEGER, `hasQuickUsage` INTEGER, `hasFingerPrintOnPurchase` INTEGER, `created` INTEGER NOT NULL, `eSimFlowFinished` INTEGER NOT NULL, `avatarId` TEXT, `hadDataCap` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this identity hash back on later opens, so it must equal the first hash
        // passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6f0c2b7e41d3958c0f1e27d4b8a9c36')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room falls back to a destructive migration: every account row is lost, and the
        // registered callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs only for a newly created file, after createAllTables has built the tables.
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the tracker and the callbacks run, so they can already query through this
        // connection.
        mDatabase = db;
        // The invalidation tracker needs this setup on the opened connection before it can report
        // any change to accounts.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step and drops Room's FTS sync triggers so they cannot
        // interfere with the migration statements.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares the table as found on disk (for example after the migrations of
       * PersistentDatabase) with the one the entity describes; a difference makes Room throw.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 18, one for each column put below.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(18);
        // The arguments are name, type affinity, NOT NULL, position in the primary key (1 for ID,
        // 0 for every other column) and default value (none). A migration that added hadDataCap
        // without NOT NULL would read back notNull false against true here, and the comparison
        // would fail.
        _columnsAccounts.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("prepaid", new TableInfo.Column("prepaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("clientNumber", new TableInfo.Column("clientNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("contractAccepted", new TableInfo.Column("contractAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("pictureModifiedDate", new TableInfo.Column("pictureModifiedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("pictureURI", new TableInfo.Column("pictureURI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasFingerPrint", new TableInfo.Column("hasFingerPrint", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasQuickUsage", new TableInfo.Column("hasQuickUsage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hasFingerPrintOnPurchase", new TableInfo.Column("hasFingerPrintOnPurchase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("eSimFlowFinished", new TableInfo.Column("eSimFlowFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("avatarId", new TableInfo.Column("avatarId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("hadDataCap", new TableInfo.Column("hadDataCap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index that a migration creates on
        // accounts also makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // Reads the columns, foreign keys and indices that accounts has in the opened database.
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          // Puts the expected and the found table into the message, so the mismatching column can
          // be found from the crash.
          return new RoomOpenHelper.ValidationResult(false, "accounts(nl.melbelia.mijnsimyo.data.db.entity.Account).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6f0c2b7e41d3958c0f1e27d4b8a9c36", "3f5be1c09a2d7e64b8c1f0a9d2e73b45");
    // The factory builds the helper for the named file with this callback, so every create,
    // upgrade and open passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the accounts table itself is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed queries there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so either all rows go or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `accounts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file, and VACUUM then shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that the type converter classes AccountDao_Impl needs were given
    // to the builder.
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so every step up to version 4 must come from Migration objects
    // given to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AccountDao accountDao() {
    // Fast path without locking once the DAO exists.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one DAO.
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}

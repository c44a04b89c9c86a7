/*
 * Maps Account objects to and from rows of the SQLite `accounts` table through Room. The
 * constructor prepares one insert adapter, one update adapter and two shared delete statements
 * against the given RoomDatabase. The six write methods hand their work to CoroutinesRoom.execute,
 * and each one opens a transaction, runs its statement, marks success and ends the transaction in
 * a finally block. Reads bind their argument into a pooled RoomSQLiteQuery, walk the cursor column
 * by column and rebuild Account objects, turning 0/1 integers back into booleans and timestamps
 * back into Date through the shared DateTypeConverter. Three reads return LiveData that rerun the
 * query when the table changes, while getAccountByID queries at once on the caller's thread.
 */
package nl.melbelia.mijnsimyo.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.melbelia.mijnsimyo.data.converter.DateTypeConverter;
import nl.melbelia.mijnsimyo.data.db.entity.Account;

/**
 * Every helper it uses is built once in the constructor and then shared by all calls on this
 * instance, so the statement objects are reused rather than recompiled per call.
 */
public final class AccountDao_Impl implements AccountDao {
  /**
   * Database that every adapter, statement and query below is bound to; it also supplies the
   * transactions and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Account rows with INSERT OR REPLACE, for both the single-account and list insert
   * methods.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  /**
   * Writes whole Account rows with UPDATE OR ABORT, matched on ID, for both updateAccount and
   * updateAll.
   */
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  /**
   * Reusable compiled statement for deleting one row by ID; callers must acquire it, bind it and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAccountByID;

  /**
   * Reusable compiled statement that deletes every row; it takes no parameters.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  /**
   * One converter instance shared by the insert and update binders and by all four read methods,
   * so a Date and its stored Long form always pass through the same conversion in both directions.
   */
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * Only builds the adapters and statement holders; no SQL runs here. Each createQuery string is
   * asked for when a statement is first needed.
   */
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter indices used in bind below: ID is 1, prepaid is 3,
        // created is 15, hadDataCap is 18. OR REPLACE means an incoming row that collides with an
        // existing row on a uniqueness constraint replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `accounts` (`ID`,`phoneNumber`,`prepaid`,`clientNumber`,`contractAccepted`,`firstName`,`lastName`,`pictureModifiedDate`,`userName`,`pictureURI`,`parentId`,`hasFingerPrint`,`hasQuickUsage`,`hasFingerPrintOnPurchase`,`created`,`eSimFlowFinished`,`avatarId`,`hadDataCap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Each nullable String column gets bindNull when its getter returns null and bindString
        // otherwise, so a null field is stored as SQL NULL rather than an empty string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        final int _tmp;
        // Non-nullable booleans are stored as integers: true becomes 1 and false becomes 0, and
        // the readers below map any non-zero value back to true.
        _tmp = value.getPrepaid() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getClientNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientNumber());
        }
        final int _tmp_1;
        _tmp_1 = value.getContractAccepted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        // The Date is turned into a Long by the converter; if that result is null, the column is
        // set to NULL instead of a number.
        final Long _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getPictureModifiedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        if (value.getPictureURI() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPictureURI());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentId());
        }
        // Nullable Boolean keeps three states: true binds 1, false binds 0, and null binds SQL
        // NULL, which the readers turn back into a null Boolean rather than false.
        final Integer _tmp_3;
        if (value.getHasFingerPrint() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasFingerPrint() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getHasQuickUsage() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasQuickUsage() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getHasFingerPrintOnPurchase() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasFingerPrintOnPurchase() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        // The created value is a primitive long here and is bound as is, with no null branch.
        stmt.bindLong(15, value.getCreated());
        final int _tmp_6;
        _tmp_6 = value.getESimFlowFinished() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        if (value.getAvatarId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatarId());
        }
        // hadDataCap, like prepaid, contractAccepted and eSimFlowFinished, is a primitive boolean
        // and always binds 0 or 1.
        final int _tmp_7;
        _tmp_7 = value.getHadDataCap() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 18 set every column, in the same order as the insert, and parameter 19
        // fills the WHERE clause. OR ABORT makes a constraint violation throw, so the surrounding
        // transaction is never marked successful and is rolled back.
        return "UPDATE OR ABORT `accounts` SET `ID` = ?,`phoneNumber` = ?,`prepaid` = ?,`clientNumber` = ?,`contractAccepted` = ?,`firstName` = ?,`lastName` = ?,`pictureModifiedDate` = ?,`userName` = ?,`pictureURI` = ?,`parentId` = ?,`hasFingerPrint` = ?,`hasQuickUsage` = ?,`hasFingerPrintOnPurchase` = ?,`created` = ?,`eSimFlowFinished` = ?,`avatarId` = ?,`hadDataCap` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Parameters 1 to 18 use exactly the same null and boolean rules as the insert binder, so
        // a value written by either adapter reads back identically.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        final int _tmp;
        _tmp = value.getPrepaid() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getClientNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientNumber());
        }
        final int _tmp_1;
        _tmp_1 = value.getContractAccepted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        final Long _tmp_2 = __dateTypeConverter.dateToTimestamp(value.getPictureModifiedDate());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        if (value.getPictureURI() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPictureURI());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentId());
        }
        final Integer _tmp_3;
        if (value.getHasFingerPrint() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasFingerPrint() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getHasQuickUsage() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasQuickUsage() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getHasFingerPrintOnPurchase() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getHasFingerPrintOnPurchase() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }
        stmt.bindLong(15, value.getCreated());
        final int _tmp_6;
        _tmp_6 = value.getESimFlowFinished() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        if (value.getAvatarId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatarId());
        }
        final int _tmp_7;
        _tmp_7 = value.getHadDataCap() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        // The 19th parameter repeats the account's own ID to choose the row. An account whose ID
        // is null binds NULL here, and because `ID = NULL` is never true in SQL, such an update
        // changes no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveAccountByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id bound into this statement matches nothing, for the same SQL NULL reason, so
        // the delete removes no row.
        final String _query = "DELETE FROM accounts WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this empties the table.
        final String _query = "DELETE FROM accounts";
        return _query;
      }
    };
  }

  @Override
  public Object insertAccount(final Account account, final Continuation<? super Unit> continuation) {
    // Called from a Kotlin suspend function, so it takes a Continuation and returns Object.
    // Passing true runs the Callable on Room's transaction executor and suspends the caller until
    // it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark success, then end in finally: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAccount.insert(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAccountsList(final List<Account> accounts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its statement once per element, reusing the same
          // compiled statement; an empty list runs no insert and commits an empty transaction.
          __insertionAdapterOfAccount.insert(accounts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAccount(final Account account, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this account only; if no row has its ID, nothing changes
          // and no row is inserted.
          __updateAdapterOfAccount.handle(account);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<Account> accounts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple updates each account in turn inside the one transaction, so a failure
          // on any element undoes the updates already applied to earlier ones.
          __updateAdapterOfAccount.handleMultiple(accounts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeAccountByID(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and its argument is bound before the transaction opens;
        // only the execution itself runs inside the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAccountByID.acquire();
        int _argIndex = 1;
        // Parameter index 1 is the single `?` in the delete; a null id binds NULL, which matches
        // no row.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens in finally, after endTransaction, so the shared statement goes back
          // for reuse even when the delete throws.
          __preparedStmtOfRemoveAccountByID.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The same acquire, execute and release order as removeAccountByID, but with nothing to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Account>> getAllAccounts() {
    // This is the only read with an ORDER BY, so accounts come back oldest created first; for
    // example, created values 300, 100, 200 are emitted in the order 100, 200, 300.
    final String _sql = "SELECT * from accounts ORDER BY created ASC";
    // The second argument is the number of `?` parameters; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs when the LiveData becomes active and runs again each time the invalidation
    // tracker reports a write to `accounts`; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first, so rows are read straight
        // from the live cursor, which must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop. If any named
          // column is missing from the result, this throws, so the lookups must stay in step with
          // the table schema.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaid");
          final int _cursorIndexOfClientNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNumber");
          final int _cursorIndexOfContractAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccepted");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPictureModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureModifiedDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPictureURI = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureURI");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfHasFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrint");
          final int _cursorIndexOfHasQuickUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuickUsage");
          final int _cursorIndexOfHasFingerPrintOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrintOnPurchase");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfESimFlowFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "eSimFlowFinished");
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
          final int _cursorIndexOfHadDataCap = CursorUtil.getColumnIndexOrThrow(_cursor, "hadDataCap");
          // The list is sized to the row count up front; with no rows the loop never runs and an
          // empty list is emitted.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            final String _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
            final boolean _tmp_2;
            // Any non-zero integer becomes true, so a stored 1 or a stored 5 both read as true and
            // only 0 reads as false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrepaid) != 0;
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfClientNumber) ? null : _cursor.getString(_cursorIndexOfClientNumber);
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContractAccepted) != 0;
            final String _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
            final String _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
            final Long _tmp_7;
            // The timestamp is read as a nullable Long first, so a NULL column reaches the
            // converter as null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfPictureModifiedDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfPictureModifiedDate);
            }
            final Date _tmp_8;
            _tmp_8 = __dateTypeConverter.fromTimestamp(_tmp_7);
            final String _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName);
            final String _tmp_10;
            _tmp_10 = _cursor.isNull(_cursorIndexOfPictureURI) ? null : _cursor.getString(_cursorIndexOfPictureURI);
            final String _tmp_11;
            _tmp_11 = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getString(_cursorIndexOfParentId);
            // The nullable flags are read in two steps: NULL becomes a null Integer, which becomes
            // a null Boolean; otherwise 0 becomes false and any other value becomes true.
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrint)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasFingerPrint);
            }
            final Boolean _tmp_13;
            if (_tmp_12 == null) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _tmp_12 != 0;
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHasQuickUsage)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasQuickUsage);
            }
            final Boolean _tmp_15;
            if (_tmp_14 == null) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _tmp_14 != 0;
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrintOnPurchase)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasFingerPrintOnPurchase);
            }
            final Boolean _tmp_17;
            if (_tmp_16 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_16 != 0;
            }
            // The first 14 values go to the Account constructor, in that argument order; created,
            // eSimFlowFinished, avatarId and hadDataCap are applied through setters after the
            // object is built.
            _item = new Account(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_13,_tmp_15,_tmp_17);
            _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
            final boolean _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfESimFlowFinished) != 0;
            _item.setESimFlowFinished(_tmp_18);
            final String _tmp_19;
            _tmp_19 = _cursor.isNull(_cursorIndexOfAvatarId) ? null : _cursor.getString(_cursorIndexOfAvatarId);
            _item.setAvatarId(_tmp_19);
            final boolean _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfHadDataCap) != 0;
            _item.setHadDataCap(_tmp_20);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as this Callable, because every rerun reuses it; it goes
      // back to Room's pool only when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Account[] getAccountByID(final String id) {
    // Looks up by ID and returns an array; with no match the array is empty, not null.
    final String _sql = "SELECT * FROM accounts WHERE ID = ?";
    // One `?` parameter, filled at index 1 below; a null id binds NULL and so yields an empty
    // array.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This method runs the query directly on the caller's thread; Room's check here throws if the
    // call is made inside a suspending transaction, where a blocking read could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPrepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaid");
      final int _cursorIndexOfClientNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNumber");
      final int _cursorIndexOfContractAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccepted");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPictureModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureModifiedDate");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPictureURI = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureURI");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfHasFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrint");
      final int _cursorIndexOfHasQuickUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuickUsage");
      final int _cursorIndexOfHasFingerPrintOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrintOnPurchase");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfESimFlowFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "eSimFlowFinished");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
      final int _cursorIndexOfHadDataCap = CursorUtil.getColumnIndexOrThrow(_cursor, "hadDataCap");
      // The array is sized from the cursor's row count, and _index advances by one per row, so
      // every slot is filled exactly once.
      final Account[] _result = new Account[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Account _item;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPrepaid) != 0;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClientNumber)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClientNumber);
        }
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContractAccepted) != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLastName);
        }
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfPictureModifiedDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfPictureModifiedDate);
        }
        final Date _tmp_8;
        _tmp_8 = __dateTypeConverter.fromTimestamp(_tmp_7);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPictureURI)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPictureURI);
        }
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfParentId);
        }
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfHasFingerPrint)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfHasFingerPrint);
        }
        final Boolean _tmp_13;
        if (_tmp_12 == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _tmp_12 != 0;
        }
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfHasQuickUsage)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfHasQuickUsage);
        }
        final Boolean _tmp_15;
        if (_tmp_14 == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _tmp_14 != 0;
        }
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfHasFingerPrintOnPurchase)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfHasFingerPrintOnPurchase);
        }
        final Boolean _tmp_17;
        if (_tmp_16 == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _tmp_16 != 0;
        }
        _item = new Account(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_13,_tmp_15,_tmp_17);
        // The same setter step as in the other readers: these four values are not constructor
        // parameters.
        _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
        final boolean _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfESimFlowFinished) != 0;
        _item.setESimFlowFinished(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfAvatarId);
        }
        _item.setAvatarId(_tmp_19);
        final boolean _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfHadDataCap) != 0;
        _item.setHadDataCap(_tmp_20);
        _result[_index] = _item;
        _index = _index + 1;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, this query is used once, so it is released as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<Account> getAccountByPhoneNumber(final String phoneNumber) {
    // Emits a single Account for the phone number, rerunning whenever the table changes.
    final String _sql = "SELECT * FROM accounts WHERE phoneNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      // A null phone number binds NULL, which matches no row, so the LiveData emits null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Same invalidation setup as getAllAccounts: the bound phone number stays fixed for the
    // lifetime of this LiveData, and only the table contents can change what it emits.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaid");
          final int _cursorIndexOfClientNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNumber");
          final int _cursorIndexOfContractAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccepted");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPictureModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureModifiedDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPictureURI = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureURI");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfHasFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrint");
          final int _cursorIndexOfHasQuickUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuickUsage");
          final int _cursorIndexOfHasFingerPrintOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrintOnPurchase");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfESimFlowFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "eSimFlowFinished");
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
          final int _cursorIndexOfHadDataCap = CursorUtil.getColumnIndexOrThrow(_cursor, "hadDataCap");
          final Account _result;
          // Only the first row is read. With several rows sharing the number, the others are
          // ignored, and since the query has no ORDER BY, which row comes first is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrepaid) != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClientNumber)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClientNumber);
            }
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContractAccepted) != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastName);
            }
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPictureModifiedDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfPictureModifiedDate);
            }
            final Date _tmp_8;
            _tmp_8 = __dateTypeConverter.fromTimestamp(_tmp_7);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPictureURI)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPictureURI);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfParentId);
            }
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrint)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasFingerPrint);
            }
            final Boolean _tmp_13;
            if (_tmp_12 == null) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _tmp_12 != 0;
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHasQuickUsage)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasQuickUsage);
            }
            final Boolean _tmp_15;
            if (_tmp_14 == null) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _tmp_14 != 0;
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrintOnPurchase)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasFingerPrintOnPurchase);
            }
            final Boolean _tmp_17;
            if (_tmp_16 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_16 != 0;
            }
            _result = new Account(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_13,_tmp_15,_tmp_17);
            _result.setCreated(_cursor.getLong(_cursorIndexOfCreated));
            final boolean _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfESimFlowFinished) != 0;
            _result.setESimFlowFinished(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfAvatarId);
            }
            _result.setAvatarId(_tmp_19);
            final boolean _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfHadDataCap) != 0;
            _result.setHadDataCap(_tmp_20);
          } else {
            // No matching row yields null rather than an exception, so observers must handle a
            // null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is collected, as in getAllAccounts.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every Account whose parentId matches, an empty list when no row matches. It refreshes on
   * every change to the `accounts` table.
   */
  @Override
  public LiveData<List<Account>> getChildrenAccounts(final String parentId) {
    // No ORDER BY, so the order of the children is whatever SQLite returns.
    final String _sql = "SELECT * FROM accounts WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId binds NULL, and `parentId = NULL` is never true, so this cannot find
    // accounts whose parentId is null; it emits an empty list instead.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // Any write to `accounts`, not only one touching this parent's children, triggers a rerun and
    // a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrepaid = CursorUtil.getColumnIndexOrThrow(_cursor, "prepaid");
          final int _cursorIndexOfClientNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNumber");
          final int _cursorIndexOfContractAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccepted");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPictureModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureModifiedDate");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPictureURI = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureURI");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfHasFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrint");
          final int _cursorIndexOfHasQuickUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasQuickUsage");
          final int _cursorIndexOfHasFingerPrintOnPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFingerPrintOnPurchase");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfESimFlowFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "eSimFlowFinished");
          final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
          final int _cursorIndexOfHadDataCap = CursorUtil.getColumnIndexOrThrow(_cursor, "hadDataCap");
          // The list is sized to the row count before the loop, exactly as in getAllAccounts.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPrepaid) != 0;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClientNumber)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClientNumber);
            }
            final boolean _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContractAccepted) != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfLastName);
            }
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPictureModifiedDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfPictureModifiedDate);
            }
            final Date _tmp_8;
            _tmp_8 = __dateTypeConverter.fromTimestamp(_tmp_7);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPictureURI)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPictureURI);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfParentId);
            }
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrint)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasFingerPrint);
            }
            final Boolean _tmp_13;
            if (_tmp_12 == null) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _tmp_12 != 0;
            }
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfHasQuickUsage)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfHasQuickUsage);
            }
            final Boolean _tmp_15;
            if (_tmp_14 == null) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _tmp_14 != 0;
            }
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHasFingerPrintOnPurchase)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfHasFingerPrintOnPurchase);
            }
            final Boolean _tmp_17;
            if (_tmp_16 == null) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _tmp_16 != 0;
            }
            _item = new Account(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_13,_tmp_15,_tmp_17);
            _item.setCreated(_cursor.getLong(_cursorIndexOfCreated));
            final boolean _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfESimFlowFinished) != 0;
            _item.setESimFlowFinished(_tmp_18);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfAvatarId);
            }
            _item.setAvatarId(_tmp_19);
            final boolean _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfHadDataCap) != 0;
            _item.setHadDataCap(_tmp_20);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because no type converter has to be supplied by the database; the Date converter is
   * created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

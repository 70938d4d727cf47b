/*
 * Maps rows of the raw_locations table to and from RawLocationEntity objects through Room,
 * exposing each operation as a coroutine-style method that takes a Continuation and hands its work
 * to CoroutinesRoom.execute. Writes go through one reusable insertion adapter and one shared
 * delete statement, both built once in the constructor against the same RoomDatabase. The three
 * reads run a fixed SELECT and turn each row into an entity with the same column-by-column
 * conversion, returning a list for the full table or a single entity, or null, for the latest row
 * of a given state. Booleans are stored as integers 1 and 0, and nullable columns round-trip to
 * null rather than to a default value.
 */
package app.whoo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.whoo.database.entity.RawLocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RawLocationDao on top of one RoomDatabase; every statement here is compiled from
 * fixed SQL, and the only caller-supplied values reach the database through bound parameters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RawLocationDao_Impl implements RawLocationDao {
  // Database that all statements, transactions and queries in this class run against; passed in
  // once and never replaced.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one entity; it is created once and reused by every insert
  // call.
  private final EntityInsertionAdapter<RawLocationEntity> __insertionAdapterOfRawLocationEntity;

  // Pooled DELETE statement, acquired and released around each remove call so the compiled SQL can
  // be reused instead of recompiled.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  // Only prepares the insert and delete helpers; no SQL runs until one of the methods below is
  // called.
  public RawLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawLocationEntity = new EntityInsertionAdapter<RawLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement and throw instead of
        // replacing or skipping the row. nullif(?, 0) turns an id of 0 into NULL, so an entity
        // built with id 0 lets the database assign the key, while any other id is written as
        // given.
        return "INSERT OR ABORT INTO `raw_locations` (`id`,`latitude`,`longitude`,`horizontal_accuracy`,`altitude`,`velocity`,`bearing`,`time`,`state`,`is_foreground`,`charging`,`battery_level`,`expired`,`valid`,`provider`,`is_wifi_connected`,`enable_post`,`activity_type`,`transition_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RawLocationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getHorizontalAccuracy());
        stmt.bindDouble(5, value.getAltitude());
        // Nullable numeric fields are bound as SQL NULL when absent; binding a default like 0
        // would make a missing reading look like a real zero.
        if (value.getVelocity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getVelocity());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBearing());
        }
        stmt.bindLong(8, value.getTime());
        stmt.bindLong(9, value.getState());
        // Non-null booleans are stored as 1 for true and 0 for false, which the read path turns
        // back with a nonzero test.
        final int _tmp = value.isForeground() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Nullable Booleans keep three states: null is bound as NULL, true as 1, false as 0, so an
        // unknown charging state stays distinct from not charging.
        final Integer _tmp_1;
        if (value.getCharging() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCharging() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // Battery level is bound as a double and read back with getDouble, so the value keeps its
        // fractional part.
        if (value.getBatteryLevel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getBatteryLevel());
        }
        // expired and valid are non-null booleans, so they are always written as 1 or 0 and never
        // as NULL.
        final int _tmp_2 = value.getExpired() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.getValid() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // The provider is the only text column; a null provider is stored as NULL, otherwise the
        // string is bound as is.
        if (value.getProvider() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvider());
        }
        final Integer _tmp_4;
        if (value.isWifiConnected() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isWifiConnected() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getEnablePost() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getEnablePost() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // Activity and transition types are nullable integers, bound as NULL when absent and as
        // their int value otherwise.
        if (value.getActivityType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getActivityType());
        }
        if (value.getTransitionType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTransitionType());
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row with time 999 is deleted and a
        // row with time exactly 1000 is kept.
        final String _query = "DELETE FROM raw_locations WHERE time < ?";
        return _query;
      }
    };
  }

  // Writes one entity and completes with the row id the database reports for it, for example 42
  // when the new row is the 42nd rowid, which is the value to use if id 0 was passed and the key
  // was assigned.
  @Override
  public Object insert(final RawLocationEntity location,
      final Continuation<? super Long> $completion) {
    // The true flag tells Room this block writes, so it runs on the database's transaction
    // executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfRawLocationEntity.insertAndReturnId(location);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final long createdAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement must be released after use, which the outer finally does even when
        // the delete fails, so later remove calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        // The cutoff is bound before the transaction opens; the statement is only executed once
        // the transaction is in place.
        _stmt.bindLong(1, createdAt);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed, but the count is dropped
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every row of the table with no ordering clause, so the list follows whatever order
  // SQLite returns; an empty table gives an empty list, never null.
  @Override
  public Object all(final Continuation<? super List<RawLocationEntity>> $completion) {
    final String _sql = "SELECT * FROM raw_locations";
    // Zero arguments because the SELECT has no placeholders; the acquired query object goes back
    // to Room's pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to both execute and query so that cancelling the calling coroutine can
    // abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read, so it runs outside a transaction on Room's query
    // executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RawLocationEntity>>() {
      @Override
      public List<RawLocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop, and
          // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails fast
          // instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal_accuracy");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "is_foreground");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfIsWifiConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_connected");
          final int _cursorIndexOfEnablePost = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_post");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
          final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_type");
          // The list is pre-sized to the cursor's row count, which avoids growing it while rows
          // are added.
          final List<RawLocationEntity> _result = new ArrayList<RawLocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RawLocationEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpHorizontalAccuracy;
            _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final Float _tmpVelocity;
            // The NULL check has to come first because getFloat on a NULL column yields 0, which
            // would turn an absent velocity into a real reading of zero.
            if (_cursor.isNull(_cursorIndexOfVelocity)) {
              _tmpVelocity = null;
            } else {
              _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
            }
            final Float _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final boolean _tmpIsForeground;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForeground);
            // Any nonzero stored value reads as true, matching the 1 and 0 written by the insert
            // binding.
            _tmpIsForeground = _tmp != 0;
            final Boolean _tmpCharging;
            final Integer _tmp_1;
            // Nullable Booleans are read in two steps, first as a nullable Integer and then
            // compared with zero, so a NULL column becomes null instead of false.
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCharging);
            }
            if (_tmp_1 == null) {
              _tmpCharging = null;
            } else {
              _tmpCharging = _tmp_1 != 0;
            }
            final Double _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
            }
            final boolean _tmpExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_2 != 0;
            final boolean _tmpValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_3 != 0;
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final Boolean _tmpIsWifiConnected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsWifiConnected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsWifiConnected);
            }
            if (_tmp_4 == null) {
              _tmpIsWifiConnected = null;
            } else {
              _tmpIsWifiConnected = _tmp_4 != 0;
            }
            final Boolean _tmpEnablePost;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnablePost)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfEnablePost);
            }
            if (_tmp_5 == null) {
              _tmpEnablePost = null;
            } else {
              _tmpEnablePost = _tmp_5 != 0;
            }
            final Integer _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
            }
            final Integer _tmpTransitionType;
            if (_cursor.isNull(_cursorIndexOfTransitionType)) {
              _tmpTransitionType = null;
            } else {
              _tmpTransitionType = _cursor.getInt(_cursorIndexOfTransitionType);
            }
            // Arguments are passed in the entity constructor's positional order, which must stay
            // aligned with the column order used here.
            _item = new RawLocationEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpHorizontalAccuracy,_tmpAltitude,_tmpVelocity,_tmpBearing,_tmpTime,_tmpState,_tmpIsForeground,_tmpCharging,_tmpBatteryLevel,_tmpExpired,_tmpValid,_tmpProvider,_tmpIsWifiConnected,_tmpEnablePost,_tmpActivityType,_tmpTransitionType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run in finally, so they happen even when a
          // column lookup or conversion throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object latestStay(final Continuation<? super RawLocationEntity> $completion) {
    // Picks the row with state 1 that has the largest id; with state-1 rows at ids 3, 8 and 5 it
    // returns the row with id 8, treating a higher id as more recent rather than comparing time.
    final String _sql = "SELECT * FROM raw_locations WHERE state = 1 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RawLocationEntity>() {
      @Override
      public RawLocationEntity call() throws Exception {
        // Same read path as the full-table load, but at most one row can come back because of
        // LIMIT 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal_accuracy");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "is_foreground");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfIsWifiConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_connected");
          final int _cursorIndexOfEnablePost = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_post");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
          final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_type");
          final RawLocationEntity _result;
          // moveToFirst returns false when no row has state 1, and in that case the result is null
          // instead of an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpHorizontalAccuracy;
            _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final Float _tmpVelocity;
            if (_cursor.isNull(_cursorIndexOfVelocity)) {
              _tmpVelocity = null;
            } else {
              _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
            }
            final Float _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final boolean _tmpIsForeground;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForeground);
            _tmpIsForeground = _tmp != 0;
            final Boolean _tmpCharging;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCharging);
            }
            if (_tmp_1 == null) {
              _tmpCharging = null;
            } else {
              _tmpCharging = _tmp_1 != 0;
            }
            final Double _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
            }
            final boolean _tmpExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_2 != 0;
            final boolean _tmpValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_3 != 0;
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final Boolean _tmpIsWifiConnected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsWifiConnected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsWifiConnected);
            }
            if (_tmp_4 == null) {
              _tmpIsWifiConnected = null;
            } else {
              _tmpIsWifiConnected = _tmp_4 != 0;
            }
            final Boolean _tmpEnablePost;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnablePost)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfEnablePost);
            }
            if (_tmp_5 == null) {
              _tmpEnablePost = null;
            } else {
              _tmpEnablePost = _tmp_5 != 0;
            }
            final Integer _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
            }
            final Integer _tmpTransitionType;
            if (_cursor.isNull(_cursorIndexOfTransitionType)) {
              _tmpTransitionType = null;
            } else {
              _tmpTransitionType = _cursor.getInt(_cursorIndexOfTransitionType);
            }
            // Builds the single entity with the same field conversions used by the full-table
            // load.
            _result = new RawLocationEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpHorizontalAccuracy,_tmpAltitude,_tmpVelocity,_tmpBearing,_tmpTime,_tmpState,_tmpIsForeground,_tmpCharging,_tmpBatteryLevel,_tmpExpired,_tmpValid,_tmpProvider,_tmpIsWifiConnected,_tmpEnablePost,_tmpActivityType,_tmpTransitionType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object latestMove(final Continuation<? super RawLocationEntity> $completion) {
    // Mirrors the state 1 lookup but filters on state 0, again taking the row with the highest id,
    // or null when there is none.
    final String _sql = "SELECT * FROM raw_locations WHERE state = 0 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RawLocationEntity>() {
      @Override
      public RawLocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontal_accuracy");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIsForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "is_foreground");
          final int _cursorIndexOfCharging = CursorUtil.getColumnIndexOrThrow(_cursor, "charging");
          final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfIsWifiConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wifi_connected");
          final int _cursorIndexOfEnablePost = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_post");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_type");
          final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transition_type");
          final RawLocationEntity _result;
          // With no state-0 row the cursor is empty and this branch is skipped, so the method
          // completes with null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpHorizontalAccuracy;
            _tmpHorizontalAccuracy = _cursor.getFloat(_cursorIndexOfHorizontalAccuracy);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final Float _tmpVelocity;
            if (_cursor.isNull(_cursorIndexOfVelocity)) {
              _tmpVelocity = null;
            } else {
              _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
            }
            final Float _tmpBearing;
            if (_cursor.isNull(_cursorIndexOfBearing)) {
              _tmpBearing = null;
            } else {
              _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final boolean _tmpIsForeground;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsForeground);
            _tmpIsForeground = _tmp != 0;
            final Boolean _tmpCharging;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCharging)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCharging);
            }
            if (_tmp_1 == null) {
              _tmpCharging = null;
            } else {
              _tmpCharging = _tmp_1 != 0;
            }
            final Double _tmpBatteryLevel;
            if (_cursor.isNull(_cursorIndexOfBatteryLevel)) {
              _tmpBatteryLevel = null;
            } else {
              _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
            }
            final boolean _tmpExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfExpired);
            _tmpExpired = _tmp_2 != 0;
            final boolean _tmpValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_3 != 0;
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final Boolean _tmpIsWifiConnected;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsWifiConnected)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsWifiConnected);
            }
            if (_tmp_4 == null) {
              _tmpIsWifiConnected = null;
            } else {
              _tmpIsWifiConnected = _tmp_4 != 0;
            }
            final Boolean _tmpEnablePost;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEnablePost)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfEnablePost);
            }
            if (_tmp_5 == null) {
              _tmpEnablePost = null;
            } else {
              _tmpEnablePost = _tmp_5 != 0;
            }
            final Integer _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
            }
            final Integer _tmpTransitionType;
            if (_cursor.isNull(_cursorIndexOfTransitionType)) {
              _tmpTransitionType = null;
            } else {
              _tmpTransitionType = _cursor.getInt(_cursorIndexOfTransitionType);
            }
            _result = new RawLocationEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpHorizontalAccuracy,_tmpAltitude,_tmpVelocity,_tmpBearing,_tmpTime,_tmpState,_tmpIsForeground,_tmpCharging,_tmpBatteryLevel,_tmpExpired,_tmpValid,_tmpProvider,_tmpIsWifiConnected,_tmpEnablePost,_tmpActivityType,_tmpTransitionType);
          } else {
            // Callers have to handle null here, since an empty table or a table without state-0
            // rows both lead to this branch.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Delegates to the interface's default implementation.
  @Override
  public Object insertIfPossible(final RawLocationEntity location,
      final Continuation<? super Unit> $completion) {
    // The method passes itself as the receiver, so whatever the default body does, it runs through
    // the insert, read and delete methods of this same instance and the same database.
    return RawLocationDao.DefaultImpls.insertIfPossible(this, location, $completion);
  }

  // Returns an empty list because every column maps to a primitive, boxed primitive or String, so
  // the entity needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

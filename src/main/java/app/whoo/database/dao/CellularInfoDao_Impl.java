/*
 * Maps CellularInfoEntity objects to and from rows of the cellular_infos table through Room,
 * exposing each operation as a suspending call that takes a Continuation and returns either the
 * result or a suspension marker. The constructor builds one insert adapter, one update adapter and
 * four reusable delete statements, all bound to the same RoomDatabase, and each write method later
 * runs one of them inside its own transaction through CoroutinesRoom.execute. The three read
 * methods each acquire a pooled query, walk the cursor and rebuild entities column by column,
 * converting the two timestamp columns back through the shared LocalDateTimeConverter. Reads and
 * writes encode those timestamps with the same converter instance, so a value written by insert or
 * update reads back through the matching toLocalDateTime call.
 */
package app.whoo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.whoo.database.converter.LocalDateTimeConverter;
import app.whoo.database.entity.CellularInfoEntity;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CellularInfoDao_Impl implements CellularInfoDao {
  // Database every adapter, statement and query in this class runs against; it also supplies the
  // transaction calls used by each write method.
  private final RoomDatabase __db;

  // Writes a whole entity as a new row; used only by insert, which asks it for the new row id.
  private final EntityInsertionAdapter<CellularInfoEntity> __insertionAdapterOfCellularInfoEntity;

  // Rewrites every column of the row whose id matches the entity; used only by update.
  private final EntityDeletionOrUpdateAdapter<CellularInfoEntity> __updateAdapterOfCellularInfoEntity;

  // One converter instance shared by the bind code and the cursor-reading code, so timestamps are
  // encoded and decoded the same way in both directions.
  private final LocalDateTimeConverter __localDateTimeConverter = new LocalDateTimeConverter();

  // Reusable compiled statements; each is acquired, bound, run and released inside a single delete
  // method, which keeps one caller from reusing a statement another caller still holds.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNetworkHash;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewRadioCell;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // All adapters and statements are created here, but their SQL is only compiled when first used,
  // so building the DAO does no database work.
  public CellularInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCellularInfoEntity = new EntityInsertionAdapter<CellularInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit id, while an entity with id 7 is written with id 7; OR ABORT makes a constraint
        // conflict raise an error instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `cellular_infos` (`id`,`network_hash`,`cell_id`,`new_radio_cell_id`,`signal_strength`,`location_area_code`,`mobile_country_code`,`mobile_network_code`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CellularInfoEntity value) {
        // Placeholders are numbered from 1 in the column order of the INSERT; changing that order
        // means changing these indexes too.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNetworkHash());
        // Nullable fields are checked first and bound as SQL NULL, because unboxing a null
        // Integer, Long or Double into bindLong or bindDouble would throw.
        if (value.getCellId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCellId());
        }
        if (value.getNewRadioCellId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNewRadioCellId());
        }
        if (value.getSignalStrength() == null) {
          stmt.bindNull(5);
        } else {
          // Signal strength is the only column bound as a floating-point value; the other numeric
          // fields go through bindLong.
          stmt.bindDouble(5, value.getSignalStrength());
        }
        if (value.getLocationAreaCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocationAreaCode());
        }
        if (value.getMobileCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMobileCountryCode());
        }
        if (value.getMobileNetworkCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMobileNetworkCode());
        }
        // Timestamps are stored as the long returned by the converter's toUnixTime, so created_at
        // and updated_at must be non-null on the entity.
        stmt.bindLong(9, __localDateTimeConverter.toUnixTime(value.getCreatedAt()));
        stmt.bindLong(10, __localDateTimeConverter.toUnixTime(value.getUpdatedAt()));
      }
    };
    this.__updateAdapterOfCellularInfoEntity = new EntityDeletionOrUpdateAdapter<CellularInfoEntity>(__db) {
      @Override
      protected String createQuery() {
        // Every column, the id included, is set from the entity; the id is also bound as the WHERE
        // key, so the row keeps its key and an entity whose id matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `cellular_infos` SET `id` = ?,`network_hash` = ?,`cell_id` = ?,`new_radio_cell_id` = ?,`signal_strength` = ?,`location_area_code` = ?,`mobile_country_code` = ?,`mobile_network_code` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CellularInfoEntity value) {
        // Binding mirrors the insert adapter for placeholders 1 to 10, with the same null checks
        // and timestamp conversion.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNetworkHash());
        if (value.getCellId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCellId());
        }
        if (value.getNewRadioCellId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNewRadioCellId());
        }
        if (value.getSignalStrength() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getSignalStrength());
        }
        if (value.getLocationAreaCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocationAreaCode());
        }
        if (value.getMobileCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMobileCountryCode());
        }
        if (value.getMobileNetworkCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMobileNetworkCode());
        }
        stmt.bindLong(9, __localDateTimeConverter.toUnixTime(value.getCreatedAt()));
        stmt.bindLong(10, __localDateTimeConverter.toUnixTime(value.getUpdatedAt()));
        // Placeholder 11 is the WHERE id, taken from the same getter as placeholder 1.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose cell_id is NULL never satisfy this equality, so they survive a delete by cell
        // id.
        final String _query = "DELETE FROM cellular_infos WHERE cell_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByNetworkHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cellular_infos WHERE network_hash= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNewRadioCell = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cellular_infos WHERE new_radio_cell_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause and so removes every row of the table.
        final String _query = "DELETE FROM cellular_infos";
        return _query;
      }
    };
  }

  // Runs on Room's write path (the true flag) and completes with the row id of the new row.
  @Override
  public Object insert(final CellularInfoEntity cellularInfo,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes a failed insert roll back: setTransactionSuccessful is
        // skipped when insertAndReturnId throws, so endTransaction in the finally discards the
        // write.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCellularInfoEntity.insertAndReturnId(cellularInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with Unit whether or not a row matched the entity's id; the affected-row count from
  // handle is discarded.
  @Override
  public Object update(final CellularInfoEntity cellularInfo,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An OR ABORT conflict throws here, which skips the success mark and rolls the
          // transaction back in the finally.
          __updateAdapterOfCellularInfoEntity.handle(cellularInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row whose cell_id equals the given value, possibly none; the caller is not told
  // how many rows went.
  @Override
  public Object delete(final int cellId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction opens; the outer finally then releases the
        // statement even if the transaction throws, so a failed delete does not keep it held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cellId);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows this returns is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row with the given network_hash, using the same acquire, bind, transaction and
  // release order as delete.
  @Override
  public Object deleteByNetworkHash(final int hash, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNetworkHash.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByNetworkHash.release(_stmt);
        }
      }
    }, $completion);
  }

  // Takes a long, matching the Long type of new_radio_cell_id, and removes every row with that
  // value; rows where the column is NULL are untouched.
  @Override
  public Object deleteNewRadioCell(final long newRadioCellId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewRadioCell.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newRadioCellId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteNewRadioCell.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in one statement and transaction; there is nothing to bind, so the statement
  // is run as acquired.
  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every row as a new list, in whatever order the database yields them; an empty table
  // gives an empty list, never null.
  @Override
  public Object all(Continuation<? super List<CellularInfoEntity>> $completion) {
    final String _sql = "SELECT * FROM cellular_infos";
    // The 0 is the number of bind arguments this query takes; the pooled query object is returned
    // to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to both execute and the query so that cancelling the calling coroutine
    // can interrupt a query already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag sends this read down Room's non-transaction path, so it does not hold a write
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CellularInfoEntity>>() {
      @Override
      public List<CellularInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up once, before the loop, and an absent column throws
          // immediately instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetworkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "network_hash");
          final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_id");
          final int _cursorIndexOfNewRadioCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_radio_cell_id");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_strength");
          final int _cursorIndexOfLocationAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_area_code");
          final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
          final int _cursorIndexOfMobileNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_network_code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The cursor's row count presizes the list so it does not grow while rows are appended.
          final List<CellularInfoEntity> _result = new ArrayList<CellularInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CellularInfoEntity _item;
            final int _tmpId;
            // id and network_hash are read as primitives with no NULL check, so the code treats
            // these two columns as never NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNetworkHash;
            _tmpNetworkHash = _cursor.getInt(_cursorIndexOfNetworkHash);
            final Integer _tmpCellId;
            // Each nullable column is tested with isNull first because getInt, getLong and
            // getDouble cannot report NULL, and a missing value must stay null in the entity.
            if (_cursor.isNull(_cursorIndexOfCellId)) {
              _tmpCellId = null;
            } else {
              _tmpCellId = _cursor.getInt(_cursorIndexOfCellId);
            }
            final Long _tmpNewRadioCellId;
            if (_cursor.isNull(_cursorIndexOfNewRadioCellId)) {
              _tmpNewRadioCellId = null;
            } else {
              // new_radio_cell_id is read with getLong since the entity field is a Long, unlike
              // cell_id, which is an Integer.
              _tmpNewRadioCellId = _cursor.getLong(_cursorIndexOfNewRadioCellId);
            }
            final Double _tmpSignalStrength;
            if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
              _tmpSignalStrength = null;
            } else {
              _tmpSignalStrength = _cursor.getDouble(_cursorIndexOfSignalStrength);
            }
            final Integer _tmpLocationAreaCode;
            if (_cursor.isNull(_cursorIndexOfLocationAreaCode)) {
              _tmpLocationAreaCode = null;
            } else {
              _tmpLocationAreaCode = _cursor.getInt(_cursorIndexOfLocationAreaCode);
            }
            final Integer _tmpMobileCountryCode;
            if (_cursor.isNull(_cursorIndexOfMobileCountryCode)) {
              _tmpMobileCountryCode = null;
            } else {
              _tmpMobileCountryCode = _cursor.getInt(_cursorIndexOfMobileCountryCode);
            }
            final Integer _tmpMobileNetworkCode;
            if (_cursor.isNull(_cursorIndexOfMobileNetworkCode)) {
              _tmpMobileNetworkCode = null;
            } else {
              _tmpMobileNetworkCode = _cursor.getInt(_cursorIndexOfMobileNetworkCode);
            }
            final LocalDateTime _tmpCreatedAt;
            final long _tmp;
            // The stored long is turned back into a LocalDateTime by the same converter that
            // produced it in bind.
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __localDateTimeConverter.toLocalDateTime(_tmp);
            final LocalDateTime _tmpUpdatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __localDateTimeConverter.toLocalDateTime(_tmp_1);
            // Constructor arguments follow the table's column order; reordering fields in
            // CellularInfoEntity would require the same change here.
            _item = new CellularInfoEntity(_tmpId,_tmpNetworkHash,_tmpCellId,_tmpNewRadioCellId,_tmpSignalStrength,_tmpLocationAreaCode,_tmpMobileCountryCode,_tmpMobileNetworkCode,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when reading a row throws, so neither
          // leaks on error.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose cell_id equals the argument, or an empty list; rows with a NULL
  // cell_id never match.
  @Override
  public Object findByCellId(final int cellId,
      Continuation<? super List<CellularInfoEntity>> $completion) {
    final String _sql = "SELECT * FROM cellular_infos WHERE cell_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound outside the Callable, when the method is called, so the query already
    // holds its value before execute schedules it.
    _statement.bindLong(_argIndex, cellId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CellularInfoEntity>>() {
      @Override
      public List<CellularInfoEntity> call() throws Exception {
        // The row-reading steps below repeat those in all, column for column, so a schema change
        // must be made in all three read methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetworkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "network_hash");
          final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_id");
          final int _cursorIndexOfNewRadioCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_radio_cell_id");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_strength");
          final int _cursorIndexOfLocationAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_area_code");
          final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
          final int _cursorIndexOfMobileNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_network_code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<CellularInfoEntity> _result = new ArrayList<CellularInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CellularInfoEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNetworkHash;
            _tmpNetworkHash = _cursor.getInt(_cursorIndexOfNetworkHash);
            final Integer _tmpCellId;
            if (_cursor.isNull(_cursorIndexOfCellId)) {
              _tmpCellId = null;
            } else {
              _tmpCellId = _cursor.getInt(_cursorIndexOfCellId);
            }
            final Long _tmpNewRadioCellId;
            if (_cursor.isNull(_cursorIndexOfNewRadioCellId)) {
              _tmpNewRadioCellId = null;
            } else {
              _tmpNewRadioCellId = _cursor.getLong(_cursorIndexOfNewRadioCellId);
            }
            final Double _tmpSignalStrength;
            if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
              _tmpSignalStrength = null;
            } else {
              _tmpSignalStrength = _cursor.getDouble(_cursorIndexOfSignalStrength);
            }
            final Integer _tmpLocationAreaCode;
            if (_cursor.isNull(_cursorIndexOfLocationAreaCode)) {
              _tmpLocationAreaCode = null;
            } else {
              _tmpLocationAreaCode = _cursor.getInt(_cursorIndexOfLocationAreaCode);
            }
            final Integer _tmpMobileCountryCode;
            if (_cursor.isNull(_cursorIndexOfMobileCountryCode)) {
              _tmpMobileCountryCode = null;
            } else {
              _tmpMobileCountryCode = _cursor.getInt(_cursorIndexOfMobileCountryCode);
            }
            final Integer _tmpMobileNetworkCode;
            if (_cursor.isNull(_cursorIndexOfMobileNetworkCode)) {
              _tmpMobileNetworkCode = null;
            } else {
              _tmpMobileNetworkCode = _cursor.getInt(_cursorIndexOfMobileNetworkCode);
            }
            final LocalDateTime _tmpCreatedAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __localDateTimeConverter.toLocalDateTime(_tmp);
            final LocalDateTime _tmpUpdatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __localDateTimeConverter.toLocalDateTime(_tmp_1);
            _item = new CellularInfoEntity(_tmpId,_tmpNetworkHash,_tmpCellId,_tmpNewRadioCellId,_tmpSignalStrength,_tmpLocationAreaCode,_tmpMobileCountryCode,_tmpMobileNetworkCode,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same shape as findByCellId but filters on new_radio_cell_id and binds a long argument.
  @Override
  public Object findByNewRadioCellId(final long newRadioCellId,
      Continuation<? super List<CellularInfoEntity>> $completion) {
    final String _sql = "SELECT * FROM cellular_infos WHERE new_radio_cell_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A long binds directly, so values above the int range match as stored.
    _statement.bindLong(_argIndex, newRadioCellId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CellularInfoEntity>>() {
      @Override
      public List<CellularInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNetworkHash = CursorUtil.getColumnIndexOrThrow(_cursor, "network_hash");
          final int _cursorIndexOfCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "cell_id");
          final int _cursorIndexOfNewRadioCellId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_radio_cell_id");
          final int _cursorIndexOfSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "signal_strength");
          final int _cursorIndexOfLocationAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "location_area_code");
          final int _cursorIndexOfMobileCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_country_code");
          final int _cursorIndexOfMobileNetworkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_network_code");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<CellularInfoEntity> _result = new ArrayList<CellularInfoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CellularInfoEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNetworkHash;
            _tmpNetworkHash = _cursor.getInt(_cursorIndexOfNetworkHash);
            final Integer _tmpCellId;
            if (_cursor.isNull(_cursorIndexOfCellId)) {
              _tmpCellId = null;
            } else {
              _tmpCellId = _cursor.getInt(_cursorIndexOfCellId);
            }
            final Long _tmpNewRadioCellId;
            if (_cursor.isNull(_cursorIndexOfNewRadioCellId)) {
              _tmpNewRadioCellId = null;
            } else {
              _tmpNewRadioCellId = _cursor.getLong(_cursorIndexOfNewRadioCellId);
            }
            final Double _tmpSignalStrength;
            if (_cursor.isNull(_cursorIndexOfSignalStrength)) {
              _tmpSignalStrength = null;
            } else {
              _tmpSignalStrength = _cursor.getDouble(_cursorIndexOfSignalStrength);
            }
            final Integer _tmpLocationAreaCode;
            if (_cursor.isNull(_cursorIndexOfLocationAreaCode)) {
              _tmpLocationAreaCode = null;
            } else {
              _tmpLocationAreaCode = _cursor.getInt(_cursorIndexOfLocationAreaCode);
            }
            final Integer _tmpMobileCountryCode;
            if (_cursor.isNull(_cursorIndexOfMobileCountryCode)) {
              _tmpMobileCountryCode = null;
            } else {
              _tmpMobileCountryCode = _cursor.getInt(_cursorIndexOfMobileCountryCode);
            }
            final Integer _tmpMobileNetworkCode;
            if (_cursor.isNull(_cursorIndexOfMobileNetworkCode)) {
              _tmpMobileNetworkCode = null;
            } else {
              _tmpMobileNetworkCode = _cursor.getInt(_cursorIndexOfMobileNetworkCode);
            }
            final LocalDateTime _tmpCreatedAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = __localDateTimeConverter.toLocalDateTime(_tmp);
            final LocalDateTime _tmpUpdatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __localDateTimeConverter.toLocalDateTime(_tmp_1);
            _item = new CellularInfoEntity(_tmpId,_tmpNetworkHash,_tmpCellId,_tmpNewRadioCellId,_tmpSignalStrength,_tmpLocationAreaCode,_tmpMobileCountryCode,_tmpMobileNetworkCode,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Holds no SQL of its own; it runs the upsert body defined on CellularInfoDao, passing this
  // instance so that body works against this DAO's methods.
  @Override
  public Object upsert(final CellularInfoEntity cellularInfo,
      Continuation<? super Unit> $completion) {
    return CellularInfoDao.DefaultImpls.upsert(this, cellularInfo, $completion);
  }

  // Returns an empty list, so the database supplies no converter instances here; this class builds
  // its own LocalDateTimeConverter in a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

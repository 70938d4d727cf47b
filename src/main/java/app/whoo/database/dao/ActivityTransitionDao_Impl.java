/*
 * Stores, prunes and reads activity transition rows in the `activity_transitions` table through
 * Room, exposing each operation as a suspending call run by CoroutinesRoom. Inserts go through a
 * reusable insertion adapter and deletes through a shared prepared statement, both built once in
 * the constructor and bound per call. The insert and remove writes run inside an explicit
 * transaction, while the read builds a fresh query with a cancellation signal and maps at most one
 * cursor row back into an entity.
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

import app.whoo.database.entity.ActivityTransitionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityTransitionDao_Impl implements ActivityTransitionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ActivityTransitionEntity> __insertionAdapterOfActivityTransitionEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public ActivityTransitionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The SQL uses nullif(?, 0), so an entity whose id is 0 is written with a NULL id rather than
    // 0; a constraint conflict aborts the statement with an exception.
    this.__insertionAdapterOfActivityTransitionEntity = new EntityInsertionAdapter<ActivityTransitionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `activity_transitions` (`id`,`activityType`,`transitionType`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ActivityTransitionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getActivityType());
        stmt.bindLong(3, value.getTransitionType());
        stmt.bindLong(4, value.getTime());
      }
    };
    // A single compiled DELETE is shared across calls, so every acquire must be paired with a
    // release.
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity_transitions WHERE time < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ActivityTransitionEntity activity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        db.beginTransaction();
        try {
          Long _result = __insertionAdapterOfActivityTransitionEntity.insertAndReturnId(activity);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final long createdAt, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The bound value only lasts until release, so binding happens after each acquire.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        _stmt.bindLong(1, createdAt);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally so the shared statement is returned even when
          // the delete or transaction fails.
          __preparedStmtOfRemove.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object latest(final long ago, final Continuation<? super ActivityTransitionEntity> continuation) {
    // The result is the row with the highest id among those newer than ago, not necessarily the
    // one with the largest time; a row whose time equals ago is excluded.
    final String _sql = "SELECT * FROM activity_transitions WHERE time > ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ago);
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ActivityTransitionEntity>() {
      @Override
      public ActivityTransitionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Each lookup throws if the column is absent from the result set.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfTransitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transitionType");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final ActivityTransitionEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpActivityType;
            _tmpActivityType = _cursor.getInt(_cursorIndexOfActivityType);
            final int _tmpTransitionType;
            _tmpTransitionType = _cursor.getInt(_cursorIndexOfTransitionType);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new ActivityTransitionEntity(_tmpId,_tmpActivityType,_tmpTransitionType,_tmpTime);
          } else {
            // An empty result, such as no rows newer than ago, yields null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released with the cursor so it is returned after every run,
          // including failures.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column maps to a primitive.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads rows of the your_world table through Room. The constructor builds two adapters
 * that hold the insert and update SQL and copy an entity's id and scope into statement slots.
 * insert and update run those adapters inside a write transaction, and findByScope maps each
 * cursor row of a fixed select back into a YourWorldEntity. Each operation is a Callable that
 * CoroutinesRoom.execute runs as a suspending call against the one RoomDatabase passed in.
 */
package app.whoo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.whoo.database.entity.YourWorldEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class YourWorldDao_Impl implements YourWorldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YourWorldEntity> __insertionAdapterOfYourWorldEntity;

  private final EntityDeletionOrUpdateAdapter<YourWorldEntity> __updateAdapterOfYourWorldEntity;

  public YourWorldDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYourWorldEntity = new EntityInsertionAdapter<YourWorldEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is not stored
        // with a literal 0. OR ABORT makes a constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `your_world` (`id`,`scope`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final YourWorldEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getScope());
      }
    };
    this.__updateAdapterOfYourWorldEntity = new EntityDeletionOrUpdateAdapter<YourWorldEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `your_world` SET `id` = ?,`scope` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final YourWorldEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getScope());
        // The id is bound twice. Slot 1 rewrites the key to its own value and slot 3 picks the
        // row, so entity (id 1, scope 3) runs SET id = 1, scope = 3 WHERE id = 1. An id with no
        // matching row changes nothing.
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final YourWorldEntity yourWorldEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Success is marked only after the insert returns, so a throwing insert, such as an ABORT
        // on a clash, is rolled back by endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfYourWorldEntity.insert(yourWorldEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final YourWorldEntity yourWorldEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so a missing row is
          // not reported to the caller.
          __updateAdapterOfYourWorldEntity.handle(yourWorldEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByScope(final Continuation<? super List<YourWorldEntity>> continuation) {
    // The filter is fixed at id = 1 with no bound arguments, and the result is empty when no row
    // has that id.
    final String _sql = "SELECT * FROM your_world WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YourWorldEntity>>() {
      @Override
      public List<YourWorldEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name, so a missing id or scope column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final List<YourWorldEntity> _result = new ArrayList<YourWorldEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final YourWorldEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScope;
            _tmpScope = _cursor.getInt(_cursorIndexOfScope);
            _item = new YourWorldEntity(_tmpId,_tmpScope);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even on failure. release hands the
          // query object back to Room's shared pool, so it must not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because both columns map to plain integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

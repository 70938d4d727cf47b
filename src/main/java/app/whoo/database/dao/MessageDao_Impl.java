/*
 * Stores and reads chat messages and per-user read marks in a Room database, mapping MessageEntity
 * objects to the 21 named columns of the MessageEntity table and ReadMarkEntity objects to three
 * columns of ReadMarkEntity. Writes go through two insertion adapters and six shared prepared
 * statements built in the constructor. Each write runs inside a database transaction on Room's
 * coroutine executor. refresh, upsert and the two reaction edits instead run the MessageDao
 * interface's own bodies inside one withTransaction block. Reads repeat one row-to-entity mapping
 * in five places: a paged source, three one-row lookups returned as lists, and a Flow that
 * re-queries whenever the table changes. findReadMark is the only read that queries on the
 * caller's own thread.
 */
package app.whoo.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.whoo.database.MessageDatabase;
import app.whoo.database.MessageDatabase.TypeConverters;
import app.whoo.database.entity.MessageEntity;
import app.whoo.database.entity.ReadMarkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MessageDao over a single RoomDatabase. Every adapter, statement and query here shares
 * that database's connection pool, transactions and invalidation tracker, which is how writes made
 * here reach the observing reads.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class MessageDao_Impl implements MessageDao {
  // A write commits through this database's transactions, and its invalidation tracker then wakes
  // the paged sources from load and the Flow from getLatestItem.
  private final RoomDatabase __db;

  // Writes whole MessageEntity rows with INSERT OR REPLACE. Both insert overloads use it.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Writes ReadMarkEntity rows with INSERT OR ABORT. Only insertReadMark uses it.
  private final EntityInsertionAdapter<ReadMarkEntity> __insertionAdapterOfReadMarkEntity;

  // Each shared statement is compiled once and reused. acquire returns the cached statement when
  // it is free and a fresh one while it is busy, so every acquire below is paired with a release
  // in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadProgress;

  private final SharedSQLiteStatement __preparedStmtOfOnErrorUploading;

  private final SharedSQLiteStatement __preparedStmtOfSetCancel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReadMark;

  // Only builds adapters and statement holders. Their SQL is compiled when each is first acquired,
  // so creating the DAO touches no table.
  public MessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders are numbered in the order of this column list, and bind must fill them in
        // the same order: 1 is id, 13 is createdAt, 21 is parentId. OR REPLACE means a row that
        // clashes on the primary key or on any unique constraint is deleted and the new row
        // written. Reinserting a message with a known key therefore overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`uid`,`isCancel`,`messageType`,`isReplyWhatsup`,`whatsupCount`,`isWatchedArchivedWhatsUp`,`textMessage`,`mediaMessage`,`stampMessage`,`eventMessage`,`reactions`,`createdAt`,`shouldHideDate`,`userId`,`user`,`replyOriginalMessageInfo`,`isUploading`,`uploadProgress`,`isError`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageEntity entity) {
        // The caller's id is bound as given and becomes the stored key. loadAtById and setCancel
        // later match on this value.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUid());
        // Booleans are stored as 1 or 0. The readers turn any non-zero value back into true.
        statement.bindLong(3, entity.isCancel() ? 1L : 0L);
        statement.bindLong(4, entity.getMessageType());
        statement.bindLong(5, entity.isReplyWhatsup() ? 1L : 0L);
        // whatsupCount is a boxed Integer that may be null. Binding SQL NULL keeps "no count"
        // apart from a count of 0, and the readers test isNull to keep that distinction.
        if (entity.getWhatsupCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getWhatsupCount());
        }
        statement.bindLong(7, entity.isWatchedArchivedWhatsUp() ? 1L : 0L);
        // Structured fields are turned into strings by MessageDatabase.TypeConverters. When a
        // converter yields null the column gets SQL NULL, and on read the matching
        // string-to-object converter receives null back. The same pattern covers columns 8 to 12
        // and 17.
        final String _tmp = MessageDatabase.TypeConverters.INSTANCE.textMessageToString(entity.getTextMessage());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        final String _tmp_1 = MessageDatabase.TypeConverters.INSTANCE.mediaMessageListToString(entity.getMediaMessage());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        final String _tmp_2 = MessageDatabase.TypeConverters.INSTANCE.stampMessageToString(entity.getStampMessage());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = MessageDatabase.TypeConverters.INSTANCE.eventMessageToString(entity.getEventMessage());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4 = MessageDatabase.TypeConverters.INSTANCE.reactionsToString(entity.getReactions());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        // createdAt is stored as text. getMyLatestReadMessage compares it as text against an
        // opened-at string.
        statement.bindString(13, entity.getCreatedAt());
        statement.bindLong(14, entity.getShouldHideDate() ? 1L : 0L);
        statement.bindLong(15, entity.getUserId());
        // The user string is always written through bindString with no null branch, and the
        // readers convert the user column without an isNull check, so this column is treated as
        // always present.
        statement.bindString(16, MessageDatabase.TypeConverters.INSTANCE.userToString(entity.getUser()));
        final String _tmp_5 = MessageDatabase.TypeConverters.INSTANCE.replyOriginalMessageInfoToString(entity.getReplyOriginalMessageInfo());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // UploadingState is one object on the entity but four columns in the table, 18 to 21. The
        // readers rebuild it from the same four columns before constructing the entity.
        final MessageEntity.UploadingState _tmpUploadingState = entity.getUploadingState();
        statement.bindLong(18, _tmpUploadingState.isUploading() ? 1L : 0L);
        // Progress is a plain int. updateUploadProgress and onErrorUploading change this column
        // directly without rewriting the rest of the row.
        statement.bindLong(19, _tmpUploadingState.getUploadProgress());
        statement.bindLong(20, _tmpUploadingState.isError() ? 1L : 0L);
        // parentId is a nullable Long, so no parent is stored as SQL NULL rather than 0.
        if (_tmpUploadingState.getParentId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmpUploadingState.getParentId());
        }
      }
    };
    this.__insertionAdapterOfReadMarkEntity = new EntityInsertionAdapter<ReadMarkEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, so an entity built
        // with id 0 does not store 0 as its key; any other id is stored unchanged. OR ABORT makes
        // a constraint clash throw. insertReadMark then never reaches setTransactionSuccessful,
        // and its transaction rolls back.
        return "INSERT OR ABORT INTO `ReadMarkEntity` (`id`,`message_uid`,`user_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadMarkEntity entity) {
        // Binding 0 here is what the nullif in the SQL above intercepts.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getMessageUid());
        statement.bindLong(3, entity.getUserId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every MessageEntity row whose uid equals the bound value. Zero matches is not an
        // error.
        final String _query = "DELETE FROM MessageEntity WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause: it empties MessageEntity but leaves ReadMarkEntity untouched.
        final String _query = "DELETE FROM MessageEntity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the progress and placeholder 2 the uid, so updateUploadProgress binds
        // in that order. Only uploadProgress changes; isUploading and isError keep their values.
        final String _query = "UPDATE MessageEntity SET uploadProgress = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfOnErrorUploading = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One statement sets all three columns: progress back to 0, the error flag raised, the
        // uploading flag dropped. Once isUploading is 0 the row passes getLatestItem's filter.
        final String _query = "UPDATE MessageEntity SET uploadProgress = 0, isError = 1, isUploading = 0 WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCancel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keyed by the numeric id, unlike the uid-keyed statements above. It only ever sets the
        // flag to 1 and never clears it.
        final String _query = "UPDATE MessageEntity SET isCancel = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadMark = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all read marks of one user by matching user_id.
        final String _query = "DELETE FROM ReadMarkEntity WHERE user_id = ?";
        return _query;
      }
    };
  }

  // Kotlin suspend function seen from Java: the result is delivered through $completion, and the
  // Object return carries either Unit or the suspension marker. The whole list is written in one
  // transaction. If any row throws, endTransaction runs without setTransactionSuccessful, so every
  // row already written in this call rolls back. An empty list commits an empty transaction.
  @Override
  public Object insert(final List<MessageEntity> items,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable on Room's transaction executor, off the caller's thread.
    // If the calling coroutine is already inside a transaction on this database, as within refresh
    // or upsert, the callable runs directly in that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful has to come after the insert and before endTransaction.
        // Reaching the finally without it is what makes endTransaction roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-row form of insert with the same transaction pattern. Because OR REPLACE deletes and
  // rewrites, replacing an existing row also counts as a table change, so paged sources and
  // getLatestItem are notified once the transaction commits.
  @Override
  public Object insert(final MessageEntity item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds one read mark in its own transaction. A constraint clash under OR ABORT surfaces as an
  // exception from this suspend call, and nothing is kept.
  @Override
  public Object insertReadMark(final ReadMarkEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReadMarkEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the refresh body defined on the MessageDao interface inside withTransaction. Every DAO
  // call that body makes joins one transaction and commits or rolls back with the rest, so readers
  // never see a half-applied refresh.
  @Override
  public Object refresh(final List<MessageEntity> items, final Continuation<? super Unit> $completion) {
    // MessageDao_Impl.this is passed in, so the interface body calls back into this class's own
    // insert and delete methods, which then run inside the surrounding transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.refresh(MessageDao_Impl.this, items, __cont), $completion);
  }

  // Same wrapping as refresh, applied to the interface's upsert body. A failure anywhere in that
  // body undoes all of its writes.
  @Override
  public Object upsert(final List<MessageEntity> items, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.upsert(MessageDao_Impl.this, items, __cont), $completion);
  }

  // messageId and me go unchanged to the interface body. Whatever reads and writes that body
  // performs happen inside one transaction on this database.
  @Override
  public Object deleteReactionOfUser(final long messageId, final long me,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.deleteReactionOfUser(MessageDao_Impl.this, messageId, me, __cont), $completion);
  }

  // Same transactional wrapping for the interface's addReaction body, with the reaction object
  // passed as given.
  @Override
  public Object addReaction(final long messageId, final MessageEntity.Reaction reaction,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.DefaultImpls.addReaction(MessageDao_Impl.this, messageId, reaction, __cont), $completion);
  }

  // Acquires the shared DELETE statement and binds uid to placeholder 1 before opening the
  // transaction. The outer finally releases the statement even when the delete throws, so the
  // cached statement is always handed back.
  @Override
  public Object delete(final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uid);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows, which is not used. The call
            // returns Unit whether or not any row matched.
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

  // Clears the message table in one transaction. Observers of MessageEntity are invalidated
  // afterwards, so the paged sources and getLatestItem see an empty table.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This statement has no placeholders, so nothing is bound before it runs.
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

  // Example: updateUploadProgress("a", 40) runs UPDATE MessageEntity SET uploadProgress = 40 WHERE
  // uid = 'a'. An unknown uid changes nothing and still returns Unit.
  @Override
  public Object updateUploadProgress(final String uid, final int currProgress,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadProgress.acquire();
        int _argIndex = 1;
        // Progress goes to index 1 and uid to index 2, matching the order of the placeholders in
        // the SQL.
        _stmt.bindLong(_argIndex, currProgress);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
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
          __preparedStmtOfUpdateUploadProgress.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks the upload of the message with this uid as failed in one transaction. The row stays in
  // the table with its other columns unchanged.
  @Override
  public Object onErrorUploading(final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The uid is the only argument; the new values for the three columns are fixed in the SQL
        // itself.
        final SupportSQLiteStatement _stmt = __preparedStmtOfOnErrorUploading.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, uid);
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
          __preparedStmtOfOnErrorUploading.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flags the message with this numeric id as cancelled. An id with no row changes nothing.
  @Override
  public Object setCancel(final long messageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCancel.acquire();
        int _argIndex = 1;
        // messageId is bound as a long because the match is on the integer id column, not on uid.
        _stmt.bindLong(_argIndex, messageId);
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
          __preparedStmtOfSetCancel.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every read mark stored for user me in one transaction.
  @Override
  public Object deleteReadMark(final long me, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The same shared statement is reused for every user, so it must be released in the
        // finally even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadMark.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, me);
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
          __preparedStmtOfDeleteReadMark.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a factory of paged sources over all messages, highest id first. The query object is
  // acquired once here and shared by every source the factory creates, so each source made after
  // an invalidation reruns the same SQL.
  @Override
  public DataSource.Factory<Integer, MessageEntity> load() {
    final String _sql = "SELECT * FROM MessageEntity ORDER BY MessageEntity.id DESC";
    // The second argument is the number of placeholders, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, MessageEntity>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<MessageEntity> create() {
        // The source pages by wrapping the query in LIMIT and OFFSET and runs its count and page
        // queries in transactions. It registers its table observer at once and invalidates itself
        // whenever MessageEntity changes, which makes the paging library ask this factory for a
        // new source.
        return new LimitOffsetDataSource<MessageEntity>(__db, _statement, true, true, "MessageEntity") {
          @Override
          @NonNull
          protected List<MessageEntity> convertRows(@NonNull final Cursor cursor) {
            // Columns are found by name rather than by position, so SELECT * stays correct
            // whatever the table's column order. getColumnIndexOrThrow throws if any of the 21
            // names is missing. This lookup and mapping are repeated in loadAt, loadAtById,
            // getLatestItem and getMyLatestReadMessage, and a change to the columns has to be made
            // in all of them.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(cursor, "isCancel");
            final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "messageType");
            final int _cursorIndexOfIsReplyWhatsup = CursorUtil.getColumnIndexOrThrow(cursor, "isReplyWhatsup");
            final int _cursorIndexOfWhatsupCount = CursorUtil.getColumnIndexOrThrow(cursor, "whatsupCount");
            final int _cursorIndexOfIsWatchedArchivedWhatsUp = CursorUtil.getColumnIndexOrThrow(cursor, "isWatchedArchivedWhatsUp");
            final int _cursorIndexOfTextMessage = CursorUtil.getColumnIndexOrThrow(cursor, "textMessage");
            final int _cursorIndexOfMediaMessage = CursorUtil.getColumnIndexOrThrow(cursor, "mediaMessage");
            final int _cursorIndexOfStampMessage = CursorUtil.getColumnIndexOrThrow(cursor, "stampMessage");
            final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(cursor, "eventMessage");
            final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(cursor, "shouldHideDate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            final int _cursorIndexOfReplyOriginalMessageInfo = CursorUtil.getColumnIndexOrThrow(cursor, "replyOriginalMessageInfo");
            final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(cursor, "isUploading");
            final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(cursor, "uploadProgress");
            final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(cursor, "isError");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            // The list is sized to the page's row count. An empty page gives an empty list.
            final List<MessageEntity> _result = new ArrayList<MessageEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
              final MessageEntity _item;
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              final String _tmpUid;
              _tmpUid = cursor.getString(_cursorIndexOfUid);
              final boolean _tmpIsCancel;
              final int _tmp;
              // Non-zero means true: a stored 1 reads as true, 0 as false, and any other integer
              // also as true.
              _tmp = cursor.getInt(_cursorIndexOfIsCancel);
              _tmpIsCancel = _tmp != 0;
              final int _tmpMessageType;
              _tmpMessageType = cursor.getInt(_cursorIndexOfMessageType);
              final boolean _tmpIsReplyWhatsup;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsReplyWhatsup);
              _tmpIsReplyWhatsup = _tmp_1 != 0;
              final Integer _tmpWhatsupCount;
              // isNull is checked first because getInt on a NULL column would read 0, which would
              // merge "no count" with a count of 0.
              if (cursor.isNull(_cursorIndexOfWhatsupCount)) {
                _tmpWhatsupCount = null;
              } else {
                _tmpWhatsupCount = cursor.getInt(_cursorIndexOfWhatsupCount);
              }
              final boolean _tmpIsWatchedArchivedWhatsUp;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsWatchedArchivedWhatsUp);
              _tmpIsWatchedArchivedWhatsUp = _tmp_2 != 0;
              final MessageEntity.TextMessage _tmpTextMessage;
              final String _tmp_3;
              // A NULL column passes null to the converter. What each converter returns for null
              // is up to MessageDatabase.TypeConverters.
              if (cursor.isNull(_cursorIndexOfTextMessage)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfTextMessage);
              }
              final TypeConverters __converters = TypeConverters.INSTANCE;
              _tmpTextMessage = TypeConverters.INSTANCE.stringToTextMessage(_tmp_3);
              final List<MessageEntity.MediaMessage> _tmpMediaMessage;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfMediaMessage)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfMediaMessage);
              }
              final TypeConverters __converters_1 = TypeConverters.INSTANCE;
              _tmpMediaMessage = TypeConverters.INSTANCE.stringToMediaMessageList(_tmp_4);
              final MessageEntity.StampMessage _tmpStampMessage;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfStampMessage)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfStampMessage);
              }
              final TypeConverters __converters_2 = TypeConverters.INSTANCE;
              _tmpStampMessage = TypeConverters.INSTANCE.stringToStampMessage(_tmp_5);
              final MessageEntity.EventMessage _tmpEventMessage;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfEventMessage)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfEventMessage);
              }
              final TypeConverters __converters_3 = TypeConverters.INSTANCE;
              _tmpEventMessage = TypeConverters.INSTANCE.stringToEventMessage(_tmp_6);
              final List<MessageEntity.Reaction> _tmpReactions;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfReactions)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfReactions);
              }
              final TypeConverters __converters_4 = TypeConverters.INSTANCE;
              _tmpReactions = TypeConverters.INSTANCE.stringToReactions(_tmp_7);
              // reactions must convert to a non-null list. A null from stringToReactions, whether
              // from a NULL column or from the converter itself, stops the whole page with
              // IllegalStateException instead of skipping the row.
              if (_tmpReactions == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<app.whoo.database.entity.MessageEntity.Reaction>', but it was NULL.");
              }
              final String _tmpCreatedAt;
              // uid and createdAt are read with getString and no isNull branch.
              _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
              final boolean _tmpShouldHideDate;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfShouldHideDate);
              _tmpShouldHideDate = _tmp_8 != 0;
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final MessageEntity.User _tmpUser;
              final String _tmp_9;
              // The user column's string goes to stringToUser exactly as read, matching bind,
              // which always writes a string here.
              _tmp_9 = cursor.getString(_cursorIndexOfUser);
              final TypeConverters __converters_5 = TypeConverters.INSTANCE;
              _tmpUser = TypeConverters.INSTANCE.stringToUser(_tmp_9);
              final MessageEntity.ReplyOriginalMessageInfo _tmpReplyOriginalMessageInfo;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfReplyOriginalMessageInfo)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfReplyOriginalMessageInfo);
              }
              final TypeConverters __converters_6 = TypeConverters.INSTANCE;
              _tmpReplyOriginalMessageInfo = TypeConverters.INSTANCE.stringToReplyOriginalMessageInfo(_tmp_10);
              final boolean _tmpIsUploading;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfIsUploading);
              _tmpIsUploading = _tmp_11 != 0;
              final int _tmpUploadProgress;
              _tmpUploadProgress = cursor.getInt(_cursorIndexOfUploadProgress);
              final boolean _tmpIsError;
              final int _tmp_12;
              _tmp_12 = cursor.getInt(_cursorIndexOfIsError);
              _tmpIsError = _tmp_12 != 0;
              final Long _tmpParentId;
              // A NULL parentId becomes a null Long, mirroring the bindNull in the insertion
              // adapter.
              if (cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
              }
              // Rebuilds the nested state from its four columns, the reverse of bind, which splits
              // the same object into columns 18 to 21.
              final MessageEntity.UploadingState _tmpUploadingState = new MessageEntity.UploadingState(_tmpIsUploading,_tmpUploadProgress,_tmpIsError,_tmpParentId);
              // The constructor takes 18 values, not 21, because the four upload columns arrive as
              // one UploadingState. Argument order follows the constructor, not the column order.
              _item = new MessageEntity(_tmpId,_tmpUid,_tmpIsCancel,_tmpMessageType,_tmpIsReplyWhatsup,_tmpWhatsupCount,_tmpIsWatchedArchivedWhatsUp,_tmpTextMessage,_tmpMediaMessage,_tmpStampMessage,_tmpEventMessage,_tmpReactions,_tmpCreatedAt,_tmpShouldHideDate,_tmpUserId,_tmpUser,_tmpReplyOriginalMessageInfo,_tmpUploadingState);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Looks up the message with the given uid and returns it as a list of at most one entity, empty
  // when nothing matches. The query is bound before execution and runs outside a transaction
  // (false). The cancellation signal lets cancelling the calling coroutine abort the SQLite read.
  @Override
  public Object loadAt(final String uid, final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "SELECT * FROM MessageEntity WHERE uid = ? LIMIT 1";
    // acquire reserves a pooled query sized for one argument. release in the finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        // The cursor is opened with the cancellation signal. The finally closes the cursor first
        // and then releases the query, and both happen even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancel");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsReplyWhatsup = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplyWhatsup");
          final int _cursorIndexOfWhatsupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsupCount");
          final int _cursorIndexOfIsWatchedArchivedWhatsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchedArchivedWhatsUp");
          final int _cursorIndexOfTextMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessage");
          final int _cursorIndexOfMediaMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaMessage");
          final int _cursorIndexOfStampMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stampMessage");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventMessage");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfReplyOriginalMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOriginalMessageInfo");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // With LIMIT 1 this list holds zero or one element, so callers test for emptiness
          // instead of null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final boolean _tmpIsCancel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancel);
            _tmpIsCancel = _tmp != 0;
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final boolean _tmpIsReplyWhatsup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReplyWhatsup);
            _tmpIsReplyWhatsup = _tmp_1 != 0;
            final Integer _tmpWhatsupCount;
            if (_cursor.isNull(_cursorIndexOfWhatsupCount)) {
              _tmpWhatsupCount = null;
            } else {
              _tmpWhatsupCount = _cursor.getInt(_cursorIndexOfWhatsupCount);
            }
            final boolean _tmpIsWatchedArchivedWhatsUp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatchedArchivedWhatsUp);
            _tmpIsWatchedArchivedWhatsUp = _tmp_2 != 0;
            final MessageEntity.TextMessage _tmpTextMessage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTextMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTextMessage);
            }
            final TypeConverters __converters = TypeConverters.INSTANCE;
            _tmpTextMessage = TypeConverters.INSTANCE.stringToTextMessage(_tmp_3);
            final List<MessageEntity.MediaMessage> _tmpMediaMessage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMediaMessage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMediaMessage);
            }
            final TypeConverters __converters_1 = TypeConverters.INSTANCE;
            _tmpMediaMessage = TypeConverters.INSTANCE.stringToMediaMessageList(_tmp_4);
            final MessageEntity.StampMessage _tmpStampMessage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStampMessage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStampMessage);
            }
            final TypeConverters __converters_2 = TypeConverters.INSTANCE;
            _tmpStampMessage = TypeConverters.INSTANCE.stringToStampMessage(_tmp_5);
            final MessageEntity.EventMessage _tmpEventMessage;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEventMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEventMessage);
            }
            final TypeConverters __converters_3 = TypeConverters.INSTANCE;
            _tmpEventMessage = TypeConverters.INSTANCE.stringToEventMessage(_tmp_6);
            final List<MessageEntity.Reaction> _tmpReactions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactions);
            }
            final TypeConverters __converters_4 = TypeConverters.INSTANCE;
            _tmpReactions = TypeConverters.INSTANCE.stringToReactions(_tmp_7);
            // A null reactions list here makes the suspend call throw rather than return a partial
            // entity.
            if (_tmpReactions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<app.whoo.database.entity.MessageEntity.Reaction>', but it was NULL.");
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final boolean _tmpShouldHideDate;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShouldHideDate);
            _tmpShouldHideDate = _tmp_8 != 0;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final MessageEntity.User _tmpUser;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUser);
            final TypeConverters __converters_5 = TypeConverters.INSTANCE;
            _tmpUser = TypeConverters.INSTANCE.stringToUser(_tmp_9);
            final MessageEntity.ReplyOriginalMessageInfo _tmpReplyOriginalMessageInfo;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplyOriginalMessageInfo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplyOriginalMessageInfo);
            }
            final TypeConverters __converters_6 = TypeConverters.INSTANCE;
            _tmpReplyOriginalMessageInfo = TypeConverters.INSTANCE.stringToReplyOriginalMessageInfo(_tmp_10);
            final boolean _tmpIsUploading;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_11 != 0;
            final int _tmpUploadProgress;
            _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            final boolean _tmpIsError;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_12 != 0;
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final MessageEntity.UploadingState _tmpUploadingState = new MessageEntity.UploadingState(_tmpIsUploading,_tmpUploadProgress,_tmpIsError,_tmpParentId);
            _item = new MessageEntity(_tmpId,_tmpUid,_tmpIsCancel,_tmpMessageType,_tmpIsReplyWhatsup,_tmpWhatsupCount,_tmpIsWatchedArchivedWhatsUp,_tmpTextMessage,_tmpMediaMessage,_tmpStampMessage,_tmpEventMessage,_tmpReactions,_tmpCreatedAt,_tmpShouldHideDate,_tmpUserId,_tmpUser,_tmpReplyOriginalMessageInfo,_tmpUploadingState);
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

  // Same lookup as loadAt, but it matches the numeric id that setCancel also uses. An id that is
  // not stored gives an empty list.
  @Override
  public Object loadAtById(final long id, final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "SELECT * FROM MessageEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long to the single placeholder; nothing else in the query varies.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        // Cancellation and cleanup work as in loadAt: the signal aborts the read, and the finally
        // closes the cursor and releases the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancel");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsReplyWhatsup = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplyWhatsup");
          final int _cursorIndexOfWhatsupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsupCount");
          final int _cursorIndexOfIsWatchedArchivedWhatsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchedArchivedWhatsUp");
          final int _cursorIndexOfTextMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessage");
          final int _cursorIndexOfMediaMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaMessage");
          final int _cursorIndexOfStampMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stampMessage");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventMessage");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfReplyOriginalMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOriginalMessageInfo");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // The list is sized from the cursor's count, which LIMIT 1 caps at one.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final boolean _tmpIsCancel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancel);
            _tmpIsCancel = _tmp != 0;
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final boolean _tmpIsReplyWhatsup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReplyWhatsup);
            _tmpIsReplyWhatsup = _tmp_1 != 0;
            final Integer _tmpWhatsupCount;
            if (_cursor.isNull(_cursorIndexOfWhatsupCount)) {
              _tmpWhatsupCount = null;
            } else {
              _tmpWhatsupCount = _cursor.getInt(_cursorIndexOfWhatsupCount);
            }
            final boolean _tmpIsWatchedArchivedWhatsUp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatchedArchivedWhatsUp);
            _tmpIsWatchedArchivedWhatsUp = _tmp_2 != 0;
            final MessageEntity.TextMessage _tmpTextMessage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTextMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTextMessage);
            }
            final TypeConverters __converters = TypeConverters.INSTANCE;
            _tmpTextMessage = TypeConverters.INSTANCE.stringToTextMessage(_tmp_3);
            final List<MessageEntity.MediaMessage> _tmpMediaMessage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMediaMessage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMediaMessage);
            }
            final TypeConverters __converters_1 = TypeConverters.INSTANCE;
            _tmpMediaMessage = TypeConverters.INSTANCE.stringToMediaMessageList(_tmp_4);
            final MessageEntity.StampMessage _tmpStampMessage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStampMessage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStampMessage);
            }
            final TypeConverters __converters_2 = TypeConverters.INSTANCE;
            _tmpStampMessage = TypeConverters.INSTANCE.stringToStampMessage(_tmp_5);
            final MessageEntity.EventMessage _tmpEventMessage;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEventMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEventMessage);
            }
            final TypeConverters __converters_3 = TypeConverters.INSTANCE;
            _tmpEventMessage = TypeConverters.INSTANCE.stringToEventMessage(_tmp_6);
            final List<MessageEntity.Reaction> _tmpReactions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactions);
            }
            final TypeConverters __converters_4 = TypeConverters.INSTANCE;
            _tmpReactions = TypeConverters.INSTANCE.stringToReactions(_tmp_7);
            if (_tmpReactions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<app.whoo.database.entity.MessageEntity.Reaction>', but it was NULL.");
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final boolean _tmpShouldHideDate;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShouldHideDate);
            _tmpShouldHideDate = _tmp_8 != 0;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final MessageEntity.User _tmpUser;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUser);
            final TypeConverters __converters_5 = TypeConverters.INSTANCE;
            _tmpUser = TypeConverters.INSTANCE.stringToUser(_tmp_9);
            final MessageEntity.ReplyOriginalMessageInfo _tmpReplyOriginalMessageInfo;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplyOriginalMessageInfo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplyOriginalMessageInfo);
            }
            final TypeConverters __converters_6 = TypeConverters.INSTANCE;
            _tmpReplyOriginalMessageInfo = TypeConverters.INSTANCE.stringToReplyOriginalMessageInfo(_tmp_10);
            final boolean _tmpIsUploading;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_11 != 0;
            final int _tmpUploadProgress;
            _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            final boolean _tmpIsError;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_12 != 0;
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final MessageEntity.UploadingState _tmpUploadingState = new MessageEntity.UploadingState(_tmpIsUploading,_tmpUploadProgress,_tmpIsError,_tmpParentId);
            _item = new MessageEntity(_tmpId,_tmpUid,_tmpIsCancel,_tmpMessageType,_tmpIsReplyWhatsup,_tmpWhatsupCount,_tmpIsWatchedArchivedWhatsUp,_tmpTextMessage,_tmpMediaMessage,_tmpStampMessage,_tmpEventMessage,_tmpReactions,_tmpCreatedAt,_tmpShouldHideDate,_tmpUserId,_tmpUser,_tmpReplyOriginalMessageInfo,_tmpUploadingState);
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

  // Blocking lookup of one user's read mark that runs on the calling thread and returns null when
  // the user has none. LIMIT 1 has no ORDER BY, so if several marks share a user_id, which one is
  // returned is left to SQLite.
  @Override
  @Nullable
  public ReadMarkEntity findReadMark(final long me) {
    final String _sql = "SELECT * FROM ReadMarkEntity WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, me);
    // Room's check for blocking calls: it throws IllegalStateException when the call comes from a
    // coroutine context that inherited a suspending transaction which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, because no coroutine owns this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final ReadMarkEntity _result;
      // moveToFirst returning false means there is no row, which gives null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMessageUid;
        _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        // Constructor order is id, message uid, user id, the same order the insertion adapter
        // binds.
        _result = new ReadMarkEntity(_tmpId,_tmpMessageUid,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the newest message that is not uploading, as a list of zero or one, and emits again each
  // time a committed write invalidates MessageEntity. Rows with isUploading = 1 are skipped even
  // when their id is higher, so such a message appears here only after its flag is cleared, for
  // example by onErrorUploading or by a replacing insert.
  @Override
  public Flow<List<MessageEntity>> getLatestItem() {
    final String _sql = "SELECT * FROM MessageEntity WHERE isUploading = 0 ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table array names what the invalidation
    // tracker watches, so writes to ReadMarkEntity alone trigger no new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MessageEntity"}, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        // The cursor is closed after every emission. The query object stays acquired because the
        // flow may run this callable again on each change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancel");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsReplyWhatsup = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplyWhatsup");
          final int _cursorIndexOfWhatsupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsupCount");
          final int _cursorIndexOfIsWatchedArchivedWhatsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchedArchivedWhatsUp");
          final int _cursorIndexOfTextMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessage");
          final int _cursorIndexOfMediaMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaMessage");
          final int _cursorIndexOfStampMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stampMessage");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventMessage");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfReplyOriginalMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOriginalMessageInfo");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // The same column mapping as load's convertRows, applied to at most one row.
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final boolean _tmpIsCancel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancel);
            _tmpIsCancel = _tmp != 0;
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final boolean _tmpIsReplyWhatsup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReplyWhatsup);
            _tmpIsReplyWhatsup = _tmp_1 != 0;
            final Integer _tmpWhatsupCount;
            if (_cursor.isNull(_cursorIndexOfWhatsupCount)) {
              _tmpWhatsupCount = null;
            } else {
              _tmpWhatsupCount = _cursor.getInt(_cursorIndexOfWhatsupCount);
            }
            final boolean _tmpIsWatchedArchivedWhatsUp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatchedArchivedWhatsUp);
            _tmpIsWatchedArchivedWhatsUp = _tmp_2 != 0;
            final MessageEntity.TextMessage _tmpTextMessage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTextMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTextMessage);
            }
            final TypeConverters __converters = TypeConverters.INSTANCE;
            _tmpTextMessage = TypeConverters.INSTANCE.stringToTextMessage(_tmp_3);
            final List<MessageEntity.MediaMessage> _tmpMediaMessage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMediaMessage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMediaMessage);
            }
            final TypeConverters __converters_1 = TypeConverters.INSTANCE;
            _tmpMediaMessage = TypeConverters.INSTANCE.stringToMediaMessageList(_tmp_4);
            final MessageEntity.StampMessage _tmpStampMessage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStampMessage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStampMessage);
            }
            final TypeConverters __converters_2 = TypeConverters.INSTANCE;
            _tmpStampMessage = TypeConverters.INSTANCE.stringToStampMessage(_tmp_5);
            final MessageEntity.EventMessage _tmpEventMessage;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEventMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEventMessage);
            }
            final TypeConverters __converters_3 = TypeConverters.INSTANCE;
            _tmpEventMessage = TypeConverters.INSTANCE.stringToEventMessage(_tmp_6);
            final List<MessageEntity.Reaction> _tmpReactions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactions);
            }
            final TypeConverters __converters_4 = TypeConverters.INSTANCE;
            _tmpReactions = TypeConverters.INSTANCE.stringToReactions(_tmp_7);
            if (_tmpReactions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<app.whoo.database.entity.MessageEntity.Reaction>', but it was NULL.");
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final boolean _tmpShouldHideDate;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShouldHideDate);
            _tmpShouldHideDate = _tmp_8 != 0;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final MessageEntity.User _tmpUser;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUser);
            final TypeConverters __converters_5 = TypeConverters.INSTANCE;
            _tmpUser = TypeConverters.INSTANCE.stringToUser(_tmp_9);
            final MessageEntity.ReplyOriginalMessageInfo _tmpReplyOriginalMessageInfo;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplyOriginalMessageInfo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplyOriginalMessageInfo);
            }
            final TypeConverters __converters_6 = TypeConverters.INSTANCE;
            _tmpReplyOriginalMessageInfo = TypeConverters.INSTANCE.stringToReplyOriginalMessageInfo(_tmp_10);
            final boolean _tmpIsUploading;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_11 != 0;
            final int _tmpUploadProgress;
            _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            final boolean _tmpIsError;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_12 != 0;
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final MessageEntity.UploadingState _tmpUploadingState = new MessageEntity.UploadingState(_tmpIsUploading,_tmpUploadProgress,_tmpIsError,_tmpParentId);
            _item = new MessageEntity(_tmpId,_tmpUid,_tmpIsCancel,_tmpMessageType,_tmpIsReplyWhatsup,_tmpWhatsupCount,_tmpIsWatchedArchivedWhatsUp,_tmpTextMessage,_tmpMediaMessage,_tmpStampMessage,_tmpEventMessage,_tmpReactions,_tmpCreatedAt,_tmpShouldHideDate,_tmpUserId,_tmpUser,_tmpReplyOriginalMessageInfo,_tmpUploadingState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize ties the query's lifetime to this callable. The query goes back to
      // the pool only when the garbage collector reclaims the callable once the flow is no longer
      // referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the highest-id message from user me whose createdAt sorts before openedAt, returned as a
  // list of zero or one. When both sides are text, SQLite compares them character by character, so
  // '10' < '9' is true. Timestamps need one fixed-width, zero-padded format for "sorts before" to
  // mean "earlier". Among the matches the newest is picked by id, not by createdAt.
  @Override
  public Object getMyLatestReadMessage(final String openedAt, final long me,
      final Continuation<? super List<MessageEntity>> $completion) {
    final String _sql = "SELECT * FROM MessageEntity WHERE createdAt < ? AND userId = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 takes openedAt and placeholder 2 takes me, in the order they appear in the
    // WHERE clause.
    int _argIndex = 1;
    _statement.bindString(_argIndex, openedAt);
    _argIndex = 2;
    _statement.bindLong(_argIndex, me);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction with a cancellation signal, like loadAt. A cancelled caller
    // aborts the read instead of waiting for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageEntity>>() {
      @Override
      @NonNull
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancel");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfIsReplyWhatsup = CursorUtil.getColumnIndexOrThrow(_cursor, "isReplyWhatsup");
          final int _cursorIndexOfWhatsupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsupCount");
          final int _cursorIndexOfIsWatchedArchivedWhatsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatchedArchivedWhatsUp");
          final int _cursorIndexOfTextMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessage");
          final int _cursorIndexOfMediaMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaMessage");
          final int _cursorIndexOfStampMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stampMessage");
          final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventMessage");
          final int _cursorIndexOfReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfReplyOriginalMessageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyOriginalMessageInfo");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProgress");
          final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "isError");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // An empty list means user me has no message stored before openedAt, including when the
          // table is empty.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final boolean _tmpIsCancel;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancel);
            _tmpIsCancel = _tmp != 0;
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final boolean _tmpIsReplyWhatsup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReplyWhatsup);
            _tmpIsReplyWhatsup = _tmp_1 != 0;
            final Integer _tmpWhatsupCount;
            if (_cursor.isNull(_cursorIndexOfWhatsupCount)) {
              _tmpWhatsupCount = null;
            } else {
              _tmpWhatsupCount = _cursor.getInt(_cursorIndexOfWhatsupCount);
            }
            final boolean _tmpIsWatchedArchivedWhatsUp;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatchedArchivedWhatsUp);
            _tmpIsWatchedArchivedWhatsUp = _tmp_2 != 0;
            final MessageEntity.TextMessage _tmpTextMessage;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTextMessage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTextMessage);
            }
            final TypeConverters __converters = TypeConverters.INSTANCE;
            _tmpTextMessage = TypeConverters.INSTANCE.stringToTextMessage(_tmp_3);
            final List<MessageEntity.MediaMessage> _tmpMediaMessage;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMediaMessage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMediaMessage);
            }
            final TypeConverters __converters_1 = TypeConverters.INSTANCE;
            _tmpMediaMessage = TypeConverters.INSTANCE.stringToMediaMessageList(_tmp_4);
            final MessageEntity.StampMessage _tmpStampMessage;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStampMessage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStampMessage);
            }
            final TypeConverters __converters_2 = TypeConverters.INSTANCE;
            _tmpStampMessage = TypeConverters.INSTANCE.stringToStampMessage(_tmp_5);
            final MessageEntity.EventMessage _tmpEventMessage;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEventMessage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEventMessage);
            }
            final TypeConverters __converters_3 = TypeConverters.INSTANCE;
            _tmpEventMessage = TypeConverters.INSTANCE.stringToEventMessage(_tmp_6);
            final List<MessageEntity.Reaction> _tmpReactions;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactions);
            }
            final TypeConverters __converters_4 = TypeConverters.INSTANCE;
            _tmpReactions = TypeConverters.INSTANCE.stringToReactions(_tmp_7);
            if (_tmpReactions == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<app.whoo.database.entity.MessageEntity.Reaction>', but it was NULL.");
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final boolean _tmpShouldHideDate;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShouldHideDate);
            _tmpShouldHideDate = _tmp_8 != 0;
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final MessageEntity.User _tmpUser;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfUser);
            final TypeConverters __converters_5 = TypeConverters.INSTANCE;
            _tmpUser = TypeConverters.INSTANCE.stringToUser(_tmp_9);
            final MessageEntity.ReplyOriginalMessageInfo _tmpReplyOriginalMessageInfo;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfReplyOriginalMessageInfo)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfReplyOriginalMessageInfo);
            }
            final TypeConverters __converters_6 = TypeConverters.INSTANCE;
            _tmpReplyOriginalMessageInfo = TypeConverters.INSTANCE.stringToReplyOriginalMessageInfo(_tmp_10);
            final boolean _tmpIsUploading;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsUploading);
            _tmpIsUploading = _tmp_11 != 0;
            final int _tmpUploadProgress;
            _tmpUploadProgress = _cursor.getInt(_cursorIndexOfUploadProgress);
            final boolean _tmpIsError;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsError);
            _tmpIsError = _tmp_12 != 0;
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final MessageEntity.UploadingState _tmpUploadingState = new MessageEntity.UploadingState(_tmpIsUploading,_tmpUploadProgress,_tmpIsError,_tmpParentId);
            _item = new MessageEntity(_tmpId,_tmpUid,_tmpIsCancel,_tmpMessageType,_tmpIsReplyWhatsup,_tmpWhatsupCount,_tmpIsWatchedArchivedWhatsUp,_tmpTextMessage,_tmpMediaMessage,_tmpStampMessage,_tmpEventMessage,_tmpReactions,_tmpCreatedAt,_tmpShouldHideDate,_tmpUserId,_tmpUser,_tmpReplyOriginalMessageInfo,_tmpUploadingState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both run even when a converter
          // throws during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists converter classes that must be supplied to the database builder. It is empty because
  // every conversion here goes straight through the TypeConverters.INSTANCE singleton.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

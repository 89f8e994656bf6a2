/*
 * Stores and reads character rows of the created_girls table through Room on top of SQLite,
 * turning each GirlDbo into the 19 columns of one row and back. Writes go through two insertion
 * adapters that differ only in their conflict clause, plus one shared delete statement, and each
 * write runs inside a transaction on the shared RoomDatabase. Reads acquire a RoomSQLiteQuery, map
 * cursor rows by column name, and close the cursor and release the query in a finally block. The
 * blocking methods first call Room's suspending-transaction guard, while girlsCountFlow hands its
 * query to a Flow that reruns it whenever the table changes. The column order in the insert
 * statements, the bind indices and the GirlDbo constructor arguments must stay in step.
 */
package com.obdarex.animechatgirl.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Silences unchecked and deprecation warnings from the Room helper types used below; it does not
 * change behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GirlCreateDao_Impl implements GirlCreateDao {
  // Every statement here is compiled against this database and every transaction is opened on it;
  // it is set once by the constructor and shared by all methods.
  private final RoomDatabase __db;

  // Backs insertGirl: its INSERT OR IGNORE statement writes nothing and raises no error when the
  // new row would conflict with an existing one.
  private final EntityInsertionAdapter<GirlDbo> __insertionAdapterOfGirlDbo;

  // Backs updateGirl: it has the same columns and bindings as the adapter above, but uses INSERT
  // OR REPLACE, so a conflicting row is removed and the full new row is written in its place.
  private final EntityInsertionAdapter<GirlDbo> __insertionAdapterOfGirlDbo_1;

  // A reusable DELETE by id. Each use must acquire it, bind the id, execute it and release it so
  // that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCharacter;

  // Only builds the three statement holders around the database and their SQL text; no SQL runs
  // during construction.
  public GirlCreateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGirlDbo = new EntityInsertionAdapter<GirlDbo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through. For
        // example, an entity with id 0 is inserted with a NULL id, while an entity with id 5 is
        // inserted with id 5.
        return "INSERT OR IGNORE INTO `created_girls` (`id`,`avatarUrl`,`imageUrl`,`beachGallery`,`name`,`relationship`,`mood`,`behavior`,`mindSet`,`isGenerated`,`customRelationship`,`unreadMessageCount`,`sentImagesInAppNotificationCount`,`createdCharacterTime`,`behaviour`,`exp`,`lastSentBeachImageIndex`,`lastSentHotImageIndex`,`wasChatOpened`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GirlDbo entity) {
        // Placeholder indices 1 to 19 follow the column list in createQuery, so adding or
        // reordering a column means changing both. Index 1 feeds the nullif above.
        statement.bindLong(1, entity.getId());
        // Nullable text is bound with bindNull instead of being handed to bindString as null,
        // which bindString does not accept.
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // Booleans are stored as integers, true as 1 and false as 0, which matches the != 0 test
        // used when rows are read back.
        final int _tmp = entity.getBeachGallery() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        // These int fields are stored unchanged with no conversion, so the column holds exactly
        // the number the entity carries.
        statement.bindLong(6, entity.getRelationship());
        statement.bindLong(7, entity.getMood());
        statement.bindLong(8, entity.getBehavior());
        statement.bindLong(9, entity.getMindSet());
        final int _tmp_1 = entity.isGenerated() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getCustomRelationship() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCustomRelationship());
        }
        statement.bindLong(12, entity.getUnreadMessageCount());
        statement.bindLong(13, entity.getSentImagesInAppNotificationCount());
        // This is the one long-valued field besides id, and it is read back with getLong so its
        // full range survives.
        statement.bindLong(14, entity.getCreatedCharacterTime());
        statement.bindLong(15, entity.getBehaviour());
        statement.bindLong(16, entity.getExp());
        statement.bindLong(17, entity.getLastSentBeachImageIndex());
        statement.bindLong(18, entity.getLastSentHotImageIndex());
        final int _tmp_2 = entity.getWasChatOpened() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
      }
    };
    this.__insertionAdapterOfGirlDbo_1 = new EntityInsertionAdapter<GirlDbo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list is the same as in the insert above and only the conflict clause differs.
        // With OR REPLACE, a row that clashes on id or on any other unique key is deleted first,
        // so every column, including counters such as unreadMessageCount and exp, takes the new
        // entity's value.
        return "INSERT OR REPLACE INTO `created_girls` (`id`,`avatarUrl`,`imageUrl`,`beachGallery`,`name`,`relationship`,`mood`,`behavior`,`mindSet`,`isGenerated`,`customRelationship`,`unreadMessageCount`,`sentImagesInAppNotificationCount`,`createdCharacterTime`,`behaviour`,`exp`,`lastSentBeachImageIndex`,`lastSentHotImageIndex`,`wasChatOpened`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GirlDbo entity) {
        // This binding mirrors the other adapter field for field; both must change together when
        // GirlDbo gains or loses a column.
        statement.bindLong(1, entity.getId());
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAvatarUrl());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        final int _tmp = entity.getBeachGallery() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getRelationship());
        statement.bindLong(7, entity.getMood());
        statement.bindLong(8, entity.getBehavior());
        statement.bindLong(9, entity.getMindSet());
        final int _tmp_1 = entity.isGenerated() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getCustomRelationship() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCustomRelationship());
        }
        statement.bindLong(12, entity.getUnreadMessageCount());
        statement.bindLong(13, entity.getSentImagesInAppNotificationCount());
        statement.bindLong(14, entity.getCreatedCharacterTime());
        statement.bindLong(15, entity.getBehaviour());
        statement.bindLong(16, entity.getExp());
        statement.bindLong(17, entity.getLastSentBeachImageIndex());
        statement.bindLong(18, entity.getLastSentHotImageIndex());
        final int _tmp_2 = entity.getWasChatOpened() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
      }
    };
    // The query has one placeholder, bound by removeCharacter at index 1 before each execution.
    this.__preparedStmtOfRemoveCharacter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM created_girls WHERE id = ?";
        return _query;
      }
    };
  }

  // Reports the type converters these queries need: none, because every column maps directly to a
  // String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertGirl(final GirlDbo item) {
    // Room's guard for blocking calls, which throws rather than run this SQL from a coroutine
    // context tied to a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, a conflicting row is not an error: the call returns normally and the
      // existing row stays as it was. For example, inserting an entity with id 4 when row 4
      // already exists changes nothing.
      __insertionAdapterOfGirlDbo.insert(item);
      // Marks the work for commit; if insert throws, this line is skipped and endTransaction rolls
      // the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction even when insert throws, committing only if setTransactionSuccessful
      // ran first.
      __db.endTransaction();
    }
  }

  @Override
  public void updateGirl(final GirlDbo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is 0 reaches the table with a NULL id, which matches no existing row by
      // id, so replacing a stored row requires the entity to carry that row's non-zero id.
      __insertionAdapterOfGirlDbo_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeCharacter(final long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The outer finally returns it even if binding the id,
    // the delete or the transaction fails, so it stays available to later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCharacter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is not used, so an id with no matching row deletes
        // nothing and raises no error, and the caller cannot tell the two cases apart.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release must follow acquire on every path; otherwise later calls cannot reuse this
      // statement.
      __preparedStmtOfRemoveCharacter.release(_stmt);
    }
  }

  @Override
  public List<GirlDbo> getAllGirls() {
    // There is no ORDER BY, so list order is whatever SQLite returns; an empty table yields an
    // empty list, never null.
    final String _sql = "SELECT * FROM created_girls";
    // The second argument is the number of bind arguments, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (false) and without a cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than once per row; a missing
      // column throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBeachGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "beachGallery");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "behavior");
      final int _cursorIndexOfMindSet = CursorUtil.getColumnIndexOrThrow(_cursor, "mindSet");
      final int _cursorIndexOfIsGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenerated");
      final int _cursorIndexOfCustomRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "customRelationship");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final int _cursorIndexOfSentImagesInAppNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentImagesInAppNotificationCount");
      final int _cursorIndexOfCreatedCharacterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdCharacterTime");
      final int _cursorIndexOfBehaviour = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviour");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfLastSentBeachImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentBeachImageIndex");
      final int _cursorIndexOfLastSentHotImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentHotImageIndex");
      final int _cursorIndexOfWasChatOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "wasChatOpened");
      // Sized to the row count up front, so adding the mapped rows never has to grow the list.
      final List<GirlDbo> _result = new ArrayList<GirlDbo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GirlDbo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpBeachGallery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBeachGallery);
        // Any non-zero stored value counts as true; the adapters above only ever store 0 or 1.
        _tmpBeachGallery = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpRelationship;
        _tmpRelationship = _cursor.getInt(_cursorIndexOfRelationship);
        final int _tmpMood;
        _tmpMood = _cursor.getInt(_cursorIndexOfMood);
        final int _tmpBehavior;
        _tmpBehavior = _cursor.getInt(_cursorIndexOfBehavior);
        final int _tmpMindSet;
        _tmpMindSet = _cursor.getInt(_cursorIndexOfMindSet);
        final boolean _tmpIsGenerated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGenerated);
        _tmpIsGenerated = _tmp_1 != 0;
        final String _tmpCustomRelationship;
        if (_cursor.isNull(_cursorIndexOfCustomRelationship)) {
          _tmpCustomRelationship = null;
        } else {
          _tmpCustomRelationship = _cursor.getString(_cursorIndexOfCustomRelationship);
        }
        final int _tmpUnreadMessageCount;
        _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
        final int _tmpSentImagesInAppNotificationCount;
        _tmpSentImagesInAppNotificationCount = _cursor.getInt(_cursorIndexOfSentImagesInAppNotificationCount);
        final long _tmpCreatedCharacterTime;
        // createdCharacterTime is the only column read with getLong, matching the long it was
        // bound from.
        _tmpCreatedCharacterTime = _cursor.getLong(_cursorIndexOfCreatedCharacterTime);
        final int _tmpBehaviour;
        _tmpBehaviour = _cursor.getInt(_cursorIndexOfBehaviour);
        final int _tmpExp;
        _tmpExp = _cursor.getInt(_cursorIndexOfExp);
        final int _tmpLastSentBeachImageIndex;
        _tmpLastSentBeachImageIndex = _cursor.getInt(_cursorIndexOfLastSentBeachImageIndex);
        final int _tmpLastSentHotImageIndex;
        _tmpLastSentHotImageIndex = _cursor.getInt(_cursorIndexOfLastSentHotImageIndex);
        final boolean _tmpWasChatOpened;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWasChatOpened);
        _tmpWasChatOpened = _tmp_2 != 0;
        // Constructor arguments follow the same 19-column order as the insert statements; a
        // mismatch here would silently swap fields of the same type.
        _item = new GirlDbo(_tmpId,_tmpAvatarUrl,_tmpImageUrl,_tmpBeachGallery,_tmpName,_tmpRelationship,_tmpMood,_tmpBehavior,_tmpMindSet,_tmpIsGenerated,_tmpCustomRelationship,_tmpUnreadMessageCount,_tmpSentImagesInAppNotificationCount,_tmpCreatedCharacterTime,_tmpBehaviour,_tmpExp,_tmpLastSentBeachImageIndex,_tmpLastSentHotImageIndex,_tmpWasChatOpened);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, which returns the
      // query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GirlDbo getLastGirl() {
    // Picks the row with the largest id, or none. For example, stored ids 2, 7 and 5 give row 7.
    final String _sql = "SELECT * FROM created_girls ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as getAllGirls: no copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name before the empty-result check, so a missing column
      // throws even when the table is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBeachGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "beachGallery");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "behavior");
      final int _cursorIndexOfMindSet = CursorUtil.getColumnIndexOrThrow(_cursor, "mindSet");
      final int _cursorIndexOfIsGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenerated");
      final int _cursorIndexOfCustomRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "customRelationship");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final int _cursorIndexOfSentImagesInAppNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentImagesInAppNotificationCount");
      final int _cursorIndexOfCreatedCharacterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdCharacterTime");
      final int _cursorIndexOfBehaviour = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviour");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfLastSentBeachImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentBeachImageIndex");
      final int _cursorIndexOfLastSentHotImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentHotImageIndex");
      final int _cursorIndexOfWasChatOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "wasChatOpened");
      final GirlDbo _result;
      // moveToFirst fails only when the table is empty; that case returns null, which callers must
      // handle.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpBeachGallery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBeachGallery);
        _tmpBeachGallery = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpRelationship;
        _tmpRelationship = _cursor.getInt(_cursorIndexOfRelationship);
        final int _tmpMood;
        _tmpMood = _cursor.getInt(_cursorIndexOfMood);
        final int _tmpBehavior;
        _tmpBehavior = _cursor.getInt(_cursorIndexOfBehavior);
        final int _tmpMindSet;
        _tmpMindSet = _cursor.getInt(_cursorIndexOfMindSet);
        final boolean _tmpIsGenerated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGenerated);
        _tmpIsGenerated = _tmp_1 != 0;
        final String _tmpCustomRelationship;
        if (_cursor.isNull(_cursorIndexOfCustomRelationship)) {
          _tmpCustomRelationship = null;
        } else {
          _tmpCustomRelationship = _cursor.getString(_cursorIndexOfCustomRelationship);
        }
        final int _tmpUnreadMessageCount;
        _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
        final int _tmpSentImagesInAppNotificationCount;
        _tmpSentImagesInAppNotificationCount = _cursor.getInt(_cursorIndexOfSentImagesInAppNotificationCount);
        final long _tmpCreatedCharacterTime;
        _tmpCreatedCharacterTime = _cursor.getLong(_cursorIndexOfCreatedCharacterTime);
        final int _tmpBehaviour;
        _tmpBehaviour = _cursor.getInt(_cursorIndexOfBehaviour);
        final int _tmpExp;
        _tmpExp = _cursor.getInt(_cursorIndexOfExp);
        final int _tmpLastSentBeachImageIndex;
        _tmpLastSentBeachImageIndex = _cursor.getInt(_cursorIndexOfLastSentBeachImageIndex);
        final int _tmpLastSentHotImageIndex;
        _tmpLastSentHotImageIndex = _cursor.getInt(_cursorIndexOfLastSentHotImageIndex);
        final boolean _tmpWasChatOpened;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWasChatOpened);
        _tmpWasChatOpened = _tmp_2 != 0;
        // Same argument order as the insert statements and getAllGirls; changes to GirlDbo must be
        // made in all three places.
        _result = new GirlDbo(_tmpId,_tmpAvatarUrl,_tmpImageUrl,_tmpBeachGallery,_tmpName,_tmpRelationship,_tmpMood,_tmpBehavior,_tmpMindSet,_tmpIsGenerated,_tmpCustomRelationship,_tmpUnreadMessageCount,_tmpSentImagesInAppNotificationCount,_tmpCreatedCharacterTime,_tmpBehaviour,_tmpExp,_tmpLastSentBeachImageIndex,_tmpLastSentHotImageIndex,_tmpWasChatOpened);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and the empty path, as well as when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GirlDbo getGirlById(final int id) {
    // LIMIT 1 together with moveToFirst means at most one row is mapped.
    final String _sql = "SELECT * FROM created_girls WHERE id = ? LIMIT 1";
    // One bind argument is reserved for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding; index 1 is the only placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBeachGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "beachGallery");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfBehavior = CursorUtil.getColumnIndexOrThrow(_cursor, "behavior");
      final int _cursorIndexOfMindSet = CursorUtil.getColumnIndexOrThrow(_cursor, "mindSet");
      final int _cursorIndexOfIsGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenerated");
      final int _cursorIndexOfCustomRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "customRelationship");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final int _cursorIndexOfSentImagesInAppNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sentImagesInAppNotificationCount");
      final int _cursorIndexOfCreatedCharacterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdCharacterTime");
      final int _cursorIndexOfBehaviour = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviour");
      final int _cursorIndexOfExp = CursorUtil.getColumnIndexOrThrow(_cursor, "exp");
      final int _cursorIndexOfLastSentBeachImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentBeachImageIndex");
      final int _cursorIndexOfLastSentHotImageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentHotImageIndex");
      final int _cursorIndexOfWasChatOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "wasChatOpened");
      final GirlDbo _result;
      // No row with that id gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpBeachGallery;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBeachGallery);
        _tmpBeachGallery = _tmp != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpRelationship;
        _tmpRelationship = _cursor.getInt(_cursorIndexOfRelationship);
        final int _tmpMood;
        _tmpMood = _cursor.getInt(_cursorIndexOfMood);
        final int _tmpBehavior;
        _tmpBehavior = _cursor.getInt(_cursorIndexOfBehavior);
        final int _tmpMindSet;
        _tmpMindSet = _cursor.getInt(_cursorIndexOfMindSet);
        final boolean _tmpIsGenerated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGenerated);
        _tmpIsGenerated = _tmp_1 != 0;
        final String _tmpCustomRelationship;
        if (_cursor.isNull(_cursorIndexOfCustomRelationship)) {
          _tmpCustomRelationship = null;
        } else {
          _tmpCustomRelationship = _cursor.getString(_cursorIndexOfCustomRelationship);
        }
        final int _tmpUnreadMessageCount;
        _tmpUnreadMessageCount = _cursor.getInt(_cursorIndexOfUnreadMessageCount);
        final int _tmpSentImagesInAppNotificationCount;
        _tmpSentImagesInAppNotificationCount = _cursor.getInt(_cursorIndexOfSentImagesInAppNotificationCount);
        final long _tmpCreatedCharacterTime;
        _tmpCreatedCharacterTime = _cursor.getLong(_cursorIndexOfCreatedCharacterTime);
        final int _tmpBehaviour;
        _tmpBehaviour = _cursor.getInt(_cursorIndexOfBehaviour);
        final int _tmpExp;
        _tmpExp = _cursor.getInt(_cursorIndexOfExp);
        final int _tmpLastSentBeachImageIndex;
        _tmpLastSentBeachImageIndex = _cursor.getInt(_cursorIndexOfLastSentBeachImageIndex);
        final int _tmpLastSentHotImageIndex;
        _tmpLastSentHotImageIndex = _cursor.getInt(_cursorIndexOfLastSentHotImageIndex);
        final boolean _tmpWasChatOpened;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWasChatOpened);
        _tmpWasChatOpened = _tmp_2 != 0;
        _result = new GirlDbo(_tmpId,_tmpAvatarUrl,_tmpImageUrl,_tmpBeachGallery,_tmpName,_tmpRelationship,_tmpMood,_tmpBehavior,_tmpMindSet,_tmpIsGenerated,_tmpCustomRelationship,_tmpUnreadMessageCount,_tmpSentImagesInAppNotificationCount,_tmpCreatedCharacterTime,_tmpBehaviour,_tmpExp,_tmpLastSentBeachImageIndex,_tmpLastSentHotImageIndex,_tmpWasChatOpened);
      } else {
        _result = null;
      }
      // Callers receive either a fully mapped row or null, never a partly filled object.
      return _result;
    } finally {
      _cursor.close();
      // The query is released here because it was acquired inside this call and is not kept
      // afterwards.
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> girlsCountFlow() {
    // The query is created once here and reused by every rerun of the Flow below.
    final String _sql = "SELECT COUNT(*) FROM created_girls";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the created_girls table and reruns the Callable after changes to it,
    // emitting the fresh count. The guard call used by the blocking methods is absent because the
    // query runs later, when the Flow is collected, not during this call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"created_girls"}, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // Only the cursor is closed after each run; the statement must survive for the next rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single count is read from column index 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun, so it is released only when the Callable is
        // finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public int newCharactersCount() {
    // Counts rows whose wasChatOpened flag was stored as false (0). For example, stored flags 1, 0
    // and 0 give 2.
    final String _sql = "SELECT COUNT(*) FROM created_girls WHERE wasChatOpened = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read with the same suspending-transaction guard as the other blocking methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row even for an empty table, where the value is 0; the else
      // branch also yields 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Maps EditableMedia objects to rows of the editable_media table and back, on top of the
 * RoomDatabase passed to the constructor. The constructor builds each statement holder once;
 * insert and update bind all nine columns from an entity, and setFavorite, setThumbnailVideo and
 * setThumbnail each change one column of the rows matching an id. Writes and the isFavorite and
 * exists lookups run on the calling thread. getAllMedia and getFavorites instead return LiveData
 * that reruns its query when editable_media changes. ToolMenu values are kept as text through a
 * single converter that both the binders and the readers use.
 */
package app.database.editable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.galberio.model.EditableMedia;
import com.galberio.model.ToolMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes EditableMedia rows in editable_media. Each write pairs the call before its try
 * with the call in its finally, so the pair stays balanced even when the write throws.
 */
public final class EditableMediaDaoImpl implements EditableMediaDao {
    private final EntityDeletionOrUpdateAdapter<EditableMedia> __deletionAdapterOfEditableMedia;
    private final EntityInsertionAdapter<EditableMedia> __insertionAdapterOfEditableMedia;
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<EditableMedia> __updateAdapterOfEditableMedia;
    /**
     * The three single-column UPDATE statements below are acquired at the start of their setter
     * and released in its outermost finally, so a failed update still hands the statement back.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;
    private final SharedSQLiteStatement __preparedStmtOfSetThumbnailVideo;
    private final SharedSQLiteStatement __preparedStmtOfSetThumbnail;
    /**
     * Turns a ToolMenu into the string stored in the toolMenu column and back. The insert binder,
     * the update binder and both LiveData readers share it, so changing its format changes how
     * stored rows are read as well as written.
     */
    private final ToolMenuConverter __timelineToolMenuConverter = new ToolMenuConverter();

    /**
     * Only stores the database and creates the statement holders. No SQL runs here; each holder
     * gets its query text from its createQuery.
     */
    public EditableMediaDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEditableMedia = new EntityInsertionAdapter<EditableMedia>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EditableMedia value) {
                // Positions 1 to 9 follow the column list in createQuery, so reordering either
                // side without the other puts values in the wrong columns. id is bound with no
                // null check, unlike url and the thumbnails.
                statement.bindString(1, value.getId());
                // A null url is written as SQL NULL, and the readers turn NULL back into null.
                if (value.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUrl());
                }
                statement.bindDouble(3, value.getVideo_duration());
                if (value.getThumbnail_video() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getThumbnail_video());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getThumbnail());
                }
                // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, and
                // isFavorite and getFavorites test for exactly 1.
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = value.isFav() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                final String _tmp_2;
                // A null ToolMenu is stored as NULL without calling the converter. A converter
                // result of null is also stored as NULL, so both read back as a null ToolMenu.
                if (value.getToolMenu() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __timelineToolMenuConverter.toJson(value.getToolMenu());
                }
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                // Example: an entity with db_id 0 binds 0 here, and nullif(?, 0) in the insert SQL
                // turns that into NULL instead of storing 0. An entity with db_id 7 is written
                // with 7.
                statement.bindLong(9, value.getDb_id());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a uniqueness rule is
                // replaced rather than making the insert fail.
                return "INSERT OR REPLACE INTO `editable_media` (`id`,`url`,`video_duration`,`thumbnail_video`,`thumbnail`,`isSelected`,`isFav`,`toolMenu`,`db_id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__deletionAdapterOfEditableMedia = new EntityDeletionOrUpdateAdapter<EditableMedia>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EditableMedia value) {
                statement.bindLong(1, value.getDb_id());
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `editable_media` WHERE `db_id` = ?";
            }
        };
        this.__updateAdapterOfEditableMedia = new EntityDeletionOrUpdateAdapter<EditableMedia>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EditableMedia value) {
                // Binds the same nine values in the same order as the insert binder. The db_id is
                // bound a second time at position 10 for the WHERE clause.
                statement.bindString(1, value.getId());
                if (value.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUrl());
                }
                statement.bindDouble(3, value.getVideo_duration());
                if (value.getThumbnail_video() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getThumbnail_video());
                }
                if (value.getThumbnail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getThumbnail());
                }
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1 = value.isFav() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                final String _tmp_2;
                if (value.getToolMenu() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __timelineToolMenuConverter.toJson(value.getToolMenu());
                }
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                statement.bindLong(9, value.getDb_id());
                // The row is matched by the entity's own db_id, so an entity whose db_id has no
                // row changes nothing. Unlike the insert, a db_id of 0 is bound as 0 here and not
                // turned into NULL.
                statement.bindLong(10, value.getDb_id());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an exception
                // instead of silently replacing or skipping.
                return "UPDATE OR ABORT `editable_media` SET `id` = ?,`url` = ?,`video_duration` = ?,`thumbnail_video` = ?,`thumbnail` = ?,`isSelected` = ?,`isFav` = ?,`toolMenu` = ?,`db_id` = ? WHERE `db_id` = ?";
            }
        };
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on id, not db_id, so every row that shares the id gets the new isFav
                // value.
                final String _query = "UPDATE editable_media SET isFav = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetThumbnailVideo = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Keyed by id like the favorite update, so all rows with that id get the same
                // thumbnail_video.
                final String _query = "UPDATE editable_media SET thumbnail_video = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetThumbnail = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Writes only the thumbnail column of the rows whose id matches. The other columns
                // keep their values.
                final String _query = "UPDATE editable_media SET thumbnail = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final EditableMedia... media) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {

            // All entities go into one transaction. If binding or writing any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the ones already
            // written. Called with no arguments, it opens and commits an empty transaction.
            this.__insertionAdapterOfEditableMedia.insert(media);
            this.__db.setTransactionSuccessful();

        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void update(final EditableMedia... media) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {

            // handleMultiple runs the update statement once per entity inside the single
            // transaction, so a failure on any entity undoes the earlier updates in the batch.
            this.__updateAdapterOfEditableMedia.handleMultiple(media);
            this.__db.setTransactionSuccessful();

        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void setFavorite(final boolean isFav, final String videoId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        // Example: isFav true binds 1 and false binds 0, matching how the insert and update
        // binders store the flag.
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, videoId);
        // The outer finally runs after the inner one, so _stmt is released only once the
        // transaction block has closed.
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Skipped when executeUpdateDelete() throws, but the inner finally still runs.
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetFavorite.release(_stmt);
        }
    }

    @Override
    public void setThumbnailVideo(final String url, final String videoId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetThumbnailVideo.acquire();
        int _argIndex = 1;
        // Follows the same steps as setFavorite: acquire, bind url then videoId, run inside a
        // transaction, release. Only the target column differs.
        _stmt.bindString(_argIndex, url);
        _argIndex = 2;
        _stmt.bindString(_argIndex, videoId);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetThumbnailVideo.release(_stmt);
        }
    }

    @Override
    public void setThumbnail(final String url, final String videoId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetThumbnail.acquire();
        int _argIndex = 1;
        // Same steps as setThumbnailVideo, but the value goes into the thumbnail column.
        _stmt.bindString(_argIndex, url);
        _argIndex = 2;
        _stmt.bindString(_argIndex, videoId);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSetThumbnail.release(_stmt);
        }
    }

    @Override
    public boolean isFavorite(final String videoId) {
        // The query returns the result of the comparison isFav = 1 as column 0 instead of the raw
        // flag. Example: a stored 1 yields 1 and so true; a stored 0 yields 0 and so false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT isFav = 1 FROM editable_media where id = ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, videoId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final boolean _result;
            // If no row has this id, moveToFirst fails and the result is false, the same as a row
            // that is not a favorite. If several rows share the id, only the first row returned is
            // read.
            if (_cursor.moveToFirst()) {
                final int _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released. Both happen in finally, so
            // a read error does not leave either open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean exists(final String videoId) {
        // EXISTS always produces exactly one row holding 1 or 0. The moveToFirst check only guards
        // an empty cursor, which then counts as false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM editable_media WHERE id = ?)", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, videoId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<EditableMedia>> getAllMedia() {
        // The query object is acquired once for this LiveData and reused on every rerun. It is
        // given back only in the Callable's finalize, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM editable_media", 0);
        // Lists editable_media as the watched table, so any write through this DAO's statements
        // makes active observers get a fresh list. false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"editable_media"}, false, new Callable<List<EditableMedia>>() {
            @Override
            @Nullable
            public List<EditableMedia> call() throws Exception {
                final Cursor _cursor = DBUtil.query(EditableMediaDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run. A missing column throws
                    // instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_video");
                    final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
                    final int _cursorIndexOfToolMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "toolMenu");
                    final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
                    // The list is sized from the row count up front. An empty table returns an
                    // empty list, not null.
                    final List<EditableMedia> _result = new ArrayList<EditableMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableMedia _item;
                        final String _tmpId;
                        // id is read without a null check, unlike the columns that are written as
                        // NULL when null.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final double _tmpVideo_duration;
                        _tmpVideo_duration = _cursor.getDouble(_cursorIndexOfVideoDuration);
                        final String _tmpThumbnail_video;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail_video = null;
                        } else {
                            _tmpThumbnail_video = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpIsFav;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
                        _tmpIsFav = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfToolMenu)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfToolMenu);
                        }
                        final ToolMenu _tmpToolMenu;
                        if (_tmp_2 == null) {
                            _tmpToolMenu = null;
                        } else {
                            // The converter is called only for non-null text, mirroring the
                            // binders, which never store converter output for a null ToolMenu.
                            _tmpToolMenu = __timelineToolMenuConverter.fromJson(_tmp_2);
                        }
                        final int _tmpDb_id;
                        _tmpDb_id = _cursor.getInt(_cursorIndexOfDbId);
                        // Arguments follow the column order id, url, video_duration,
                        // thumbnail_video, thumbnail, isSelected, isFav, toolMenu, db_id, the same
                        // order the binders use.
                        _item = new EditableMedia(_tmpId, _tmpUrl, _tmpVideo_duration, _tmpThumbnail_video, _tmpThumbnail, _tmpIsSelected, _tmpIsFav, _tmpToolMenu, _tmpDb_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Gives the shared query object back when this Callable is garbage-collected,
                // since it outlives each single run of call().
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<EditableMedia>> getFavorites() {
        // Selects only rows whose stored flag is exactly 1. That is every favorite written by the
        // binders or by setFavorite, which store only 1 or 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM editable_media WHERE isFav = 1", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"editable_media"}, false, new Callable<List<EditableMedia>>() {
            @Override
            @Nullable
            public List<EditableMedia> call() throws Exception {
                // Uses the same row-to-entity mapping as getAllMedia, so a column change must be
                // made in both readers.
                final Cursor _cursor = DBUtil.query(EditableMediaDaoImpl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_video");
                    final int _cursorIndexOfThumbnail_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
                    final int _cursorIndexOfToolMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "toolMenu");
                    final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
                    final List<EditableMedia> _result = new ArrayList<EditableMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableMedia _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final double _tmpVideo_duration;
                        _tmpVideo_duration = _cursor.getDouble(_cursorIndexOfVideoDuration);
                        final String _tmpThumbnail_video;
                        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                            _tmpThumbnail_video = null;
                        } else {
                            _tmpThumbnail_video = _cursor.getString(_cursorIndexOfThumbnail);
                        }
                        final String _tmpThumbnail;
                        if (_cursor.isNull(_cursorIndexOfThumbnail_1)) {
                            _tmpThumbnail = null;
                        } else {
                            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail_1);
                        }
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                        _tmpIsSelected = _tmp != 0;
                        final boolean _tmpIsFav;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
                        _tmpIsFav = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfToolMenu)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfToolMenu);
                        }
                        final ToolMenu _tmpToolMenu;
                        if (_tmp_2 == null) {
                            _tmpToolMenu = null;
                        } else {
                            _tmpToolMenu = __timelineToolMenuConverter.fromJson(_tmp_2);
                        }
                        final int _tmpDb_id;
                        _tmpDb_id = _cursor.getInt(_cursorIndexOfDbId);
                        _item = new EditableMedia(_tmpId, _tmpUrl, _tmpVideo_duration, _tmpThumbnail_video, _tmpThumbnail, _tmpIsSelected, _tmpIsFav, _tmpToolMenu, _tmpDb_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases this LiveData's query object once its Callable is collected, just as
                // getAllMedia does.
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getDependencies() {
        // Returns the shared immutable empty list, so callers cannot add entries to it.
        return Collections.emptyList();
    }
}

package app.database.editable;

import B3.i_2;
import B3.j_2;
import B3.r_2;
import B3.u_2;
import B3.z_2;

import D3.a_2;
import D3.b_2;

import F3.k_2;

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
 * Reads and writes EditableMedia rows in editable_videos. Each write pairs the call before its try
 * with the call in its finally, so the pair stays balanced even when the write throws.
 */
public final class EditableMediaDaoImpl implements EditableMediaDao {
    private final i_2<EditableMedia> __deletionAdapterOfEditableMedia;
    private final j_2<EditableMedia> __insertionAdapterOfEditableMedia;
    private final r_2 __db;
    private final i_2<EditableMedia> __updateAdapterOfEditableMedia;
    private final z_2 __preparedStmtOfSetFavorite;
    private final z_2 __preparedStmtOfSetThumbnailVideo;
    private final z_2 __preparedStmtOfSetThumbnail;
    /**
     * One converter serves both the write binders (toJson) and the row mappers (fromJson), so a
     * ToolMenu must survive the round trip through it.
     */
    private final ToolMenuConverter __timelineToolMenuConverter = new ToolMenuConverter();

    public EditableMediaDaoImpl(@NonNull final r_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfEditableMedia = new j_2<EditableMedia>(__db) {
            @Override
            protected void i(@NonNull final k_2 statement, @NonNull final EditableMedia value) {
                // Positions 1 to 9 follow the column list of the INSERT below, so reordering one
                // side shifts values into the wrong columns. Nullable strings go through a
                // separate null branch rather than being passed as values.
                statement.x(1, value.getId());
                if (value.getUrl() == null) {
                    statement.J0(2);
                } else {
                    statement.x(2, value.getUrl());
                }
                statement.f(3, value.getVideo_duration());
                if (value.getThumbnail_video() == null) {
                    statement.J0(4);
                } else {
                    statement.x(4, value.getThumbnail_video());
                }
                if (value.getThumbnail() == null) {
                    statement.J0(5);
                } else {
                    statement.x(5, value.getThumbnail());
                }
                // Booleans are stored as 1 or 0, and the readers treat any non-zero value as true.
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.v0(6, _tmp);
                final int _tmp_1 = value.isFav() ? 1 : 0;
                statement.v0(7, _tmp_1);
                final String _tmp_2;
                // A null ToolMenu is stored as NULL rather than as JSON, and reading NULL back
                // yields a null ToolMenu.
                if (value.getToolMenu() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __timelineToolMenuConverter.toJson(value.getToolMenu());
                }
                if (_tmp_2 == null) {
                    statement.J0(8);
                } else {
                    statement.x(8, _tmp_2);
                }
                statement.v0(9, value.getDb_id());
            }

            @Override
            @NonNull
            protected String e() {
                // OR REPLACE overwrites a row that collides on a unique key instead of failing.
                // nullif writes a db_id of 0 as NULL instead of 0.
                return "INSERT OR REPLACE INTO `editable_videos` (`id`,`url`,`video_duration`,`thumbnail_video`,`thumbnail`,`isSelected`,`isFav`,`toolMenu`,`db_id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__deletionAdapterOfEditableMedia = new i_2<EditableMedia>(__db) {
            @Override
            protected void i(@NonNull final k_2 statement, @NonNull final EditableMedia value) {
                // Only db_id is used for the match, so the other fields of the passed object are
                // ignored.
                statement.v0(1, value.getDb_id());
            }

            @Override
            @NonNull
            protected String e() {
                // Deletes by db_id alone. An object whose db_id has no row deletes nothing.
                return "DELETE FROM `editable_videos` WHERE `db_id` = ?";
            }
        };
        this.__updateAdapterOfEditableMedia = new i_2<EditableMedia>(__db) {
            @Override
            protected void i(@NonNull final k_2 statement, @NonNull final EditableMedia value) {
                // Positions 1 to 9 follow the SET list below, and position 10 is the WHERE match.
                statement.x(1, value.getId());
                if (value.getUrl() == null) {
                    statement.J0(2);
                } else {
                    statement.x(2, value.getUrl());
                }
                statement.f(3, value.getVideo_duration());
                if (value.getThumbnail_video() == null) {
                    statement.J0(4);
                } else {
                    statement.x(4, value.getThumbnail_video());
                }
                if (value.getThumbnail() == null) {
                    statement.J0(5);
                } else {
                    statement.x(5, value.getThumbnail());
                }
                final int _tmp = value.isSelected() ? 1 : 0;
                statement.v0(6, _tmp);
                final int _tmp_1 = value.isFav() ? 1 : 0;
                statement.v0(7, _tmp_1);
                final String _tmp_2;
                if (value.getToolMenu() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = __timelineToolMenuConverter.toJson(value.getToolMenu());
                }
                if (_tmp_2 == null) {
                    statement.J0(8);
                } else {
                    statement.x(8, _tmp_2);
                }
                // db_id is bound twice, once as the new value and once for the WHERE. An update
                // therefore never changes an object's db_id, and a db_id with no row changes
                // nothing.
                statement.v0(9, value.getDb_id());
                statement.v0(10, value.getDb_id());
            }

            @Override
            @NonNull
            protected String e() {
                // OR ABORT makes a unique-key collision fail the statement instead of replacing
                // the other row.
                return "UPDATE OR ABORT `editable_videos` SET `id` = ?,`url` = ?,`video_duration` = ?,`thumbnail_video` = ?,`thumbnail` = ?,`isSelected` = ?,`isFav` = ?,`toolMenu` = ?,`db_id` = ? WHERE `db_id` = ?";
            }
        };
        this.__preparedStmtOfSetFavorite = new z_2(__db) {
            @Override
            @NonNull
            public String e() {
                // Matches on id, not db_id, so every row with this id is updated.
                final String _query = "UPDATE editable_videos SET isFav = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetThumbnailVideo = new z_2(__db) {
            @Override
            @NonNull
            public String e() {
                // Uses the same id-based match as setFavorite.
                final String _query = "UPDATE editable_videos SET thumbnail_video = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetThumbnail = new z_2(__db) {
            @Override
            @NonNull
            public String e() {
                // Uses the same id-based match as setFavorite.
                final String _query = "UPDATE editable_videos SET thumbnail = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final EditableMedia... media) {
        this.__db.d();
        this.__db.e();
        try {

            this.__insertionAdapterOfEditableMedia.k(media);
            // Reached only if the adapter call returned normally. A throw skips it and goes
            // straight to the finally.
            this.__db.D();

        } finally {
            this.__db.i();
        }

    }

    @Override
    public void update(final EditableMedia... media) {
        this.__db.d();
        this.__db.e();
        try {

            this.__updateAdapterOfEditableMedia.j(media);
            // Reached only if the adapter call returned normally. A throw skips it and goes
            // straight to the finally.
            this.__db.D();

        } finally {
            this.__db.i();
        }

    }

    @Override
    public void setFavorite(final boolean isFav, final String videoId) {
        this.__db.d();
        final k_2 _stmt = this.__preparedStmtOfSetFavorite.b();
        int _argIndex = 1;
        // isFav is stored as 1 or 0, the same encoding the insert and update binders use.
        final int _tmp = isFav ? 1 : 0;
        _stmt.v0(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.x(_argIndex, videoId);
        // The outer finally runs after the inner one, so _stmt goes to h() only once the
        // transaction block has closed.
        try {
            this.__db.e();
            try {
                _stmt.K();
                // Skipped when K() throws, but the inner finally still runs.
                this.__db.D();
            } finally {
                this.__db.i();
            }
        } finally {
            this.__preparedStmtOfSetFavorite.h(_stmt);
        }
    }

    @Override
    public void setThumbnailVideo(final String url, final String videoId) {
        this.__db.d();
        final k_2 _stmt = this.__preparedStmtOfSetThumbnailVideo.b();
        int _argIndex = 1;
        _stmt.x(_argIndex, url);
        _argIndex = 2;
        _stmt.x(_argIndex, videoId);
        try {
            this.__db.e();
            try {
                _stmt.K();
                this.__db.D();
            } finally {
                this.__db.i();
            }
        } finally {
            this.__preparedStmtOfSetThumbnailVideo.h(_stmt);
        }
    }

    @Override
    public void setThumbnail(final String url, final String videoId) {
        this.__db.d();
        final k_2 _stmt = this.__preparedStmtOfSetThumbnail.b();
        int _argIndex = 1;
        _stmt.x(_argIndex, url);
        _argIndex = 2;
        _stmt.x(_argIndex, videoId);
        try {
            this.__db.e();
            try {
                _stmt.K();
                this.__db.D();
            } finally {
                this.__db.i();
            }
        } finally {
            this.__preparedStmtOfSetThumbnail.h(_stmt);
        }
    }

    @Override
    public boolean isFavorite(final String videoId) {
        // Yields 1 or 0 for a matching row. With duplicate ids, only the first row read decides
        // the result.
        final u_2 _statement = u_2.b("SELECT isFav = 1 FROM editable_videos where id = ?", 1);
        int _argIndex = 1;
        _statement.x(_argIndex, videoId);
        this.__db.d();
        final Cursor _cursor = b_2.b(this.__db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                // No row for videoId counts as not a favorite.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean exists(final String videoId) {
        // EXISTS always returns exactly one row holding 0 or 1, so the else branch is not expected
        // to run.
        final u_2 _statement = u_2.b("SELECT EXISTS(SELECT * FROM editable_videos WHERE id = ?)", 1);
        int _argIndex = 1;
        _statement.x(_argIndex, videoId);
        this.__db.d();
        final Cursor _cursor = b_2.b(this.__db, _statement, false, null);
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
        // Every call() run shares this statement, so it is released in finalize rather than after
        // each query.
        final u_2 _statement = u_2.b("SELECT * FROM editable_videos", 0);
        return this.__db.m().e(new String[]{"editable_videos"}, false, new Callable<List<EditableMedia>>() {
            @Override
            @Nullable
            public List<EditableMedia> call() throws Exception {
                final Cursor _cursor = b_2.b(EditableMediaDaoImpl.this.__db, _statement, false, null);
                try {
                    // Column indices are resolved once per run, before the row loop, and reused
                    // for every row.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = a_2.e(_cursor, "video_duration");
                    final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail_video");
                    final int _cursorIndexOfThumbnail_1 = a_2.e(_cursor, "thumbnail");
                    final int _cursorIndexOfIsSelected = a_2.e(_cursor, "isSelected");
                    final int _cursorIndexOfIsFav = a_2.e(_cursor, "isFav");
                    final int _cursorIndexOfToolMenu = a_2.e(_cursor, "toolMenu");
                    final int _cursorIndexOfDbId = a_2.e(_cursor, "db_id");
                    final List<EditableMedia> _result = new ArrayList<EditableMedia>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableMedia _item;
                        final String _tmpId;
                        // id is read without a null check, unlike url, the thumbnails and
                        // toolMenu.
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
                        // db_id is read back as an int.
                        _tmpDb_id = _cursor.getInt(_cursorIndexOfDbId);
                        // Argument order must match the EditableMedia constructor, with
                        // thumbnail_video before thumbnail.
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
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<EditableMedia>> getFavorites() {
        // Uses the same row mapping as getAllMedia. A column change must be made in both mappers
        // and in both the insert and update binders.
        final u_2 _statement = u_2.b("SELECT * FROM editable_videos WHERE isFav = 1", 0);
        return this.__db.m().e(new String[]{"editable_videos"}, false, new Callable<List<EditableMedia>>() {
            @Override
            @Nullable
            public List<EditableMedia> call() throws Exception {
                // The cursor is closed after each run, while the shared statement waits for
                // finalize.
                final Cursor _cursor = b_2.b(EditableMediaDaoImpl.this.__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfUrl = a_2.e(_cursor, "url");
                    final int _cursorIndexOfVideoDuration = a_2.e(_cursor, "video_duration");
                    final int _cursorIndexOfThumbnail = a_2.e(_cursor, "thumbnail_video");
                    final int _cursorIndexOfThumbnail_1 = a_2.e(_cursor, "thumbnail");
                    final int _cursorIndexOfIsSelected = a_2.e(_cursor, "isSelected");
                    final int _cursorIndexOfIsFav = a_2.e(_cursor, "isFav");
                    final int _cursorIndexOfToolMenu = a_2.e(_cursor, "toolMenu");
                    final int _cursorIndexOfDbId = a_2.e(_cursor, "db_id");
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
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getDependencies() {
        // Returns an immutable empty list.
        return Collections.emptyList();
    }
}

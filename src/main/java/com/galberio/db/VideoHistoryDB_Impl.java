/*
 * Sets up the Room database around one table, editable_media. createOpenHelper gives the SQLite
 * open helper a delegate that creates, drops and opens the version 1 schema. The invalidation
 * tracker watches only that table, and getDao lazily builds one EditableMediaDaoImpl over this
 * database. The identity string passed twice to RoomOpenHelper is the one createAllTables writes
 * into room_master_table, so they change together.
 */
package com.galberio.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.editable.EditableMediaDao;
import app.database.editable.EditableMediaDaoImpl;

/** The Room implementation of VideoHistoryDB (what Room's annotation processor would write). */
public final class VideoHistoryDB_Impl extends VideoHistoryDB {
    /**
     * Volatile so that getDao's double-checked locking never hands another thread a DAO that is
     * only partly built.
     */
    private volatile EditableMediaDao _dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 is the schema version that RoomOpenHelper compares with the version stored in the
        // file.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // db_id is the autoincrement primary key, while id is only a non-null text column,
                // so the schema itself allows two rows with the same id; the two flags are stored
                // as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `editable_media` (`id` TEXT NOT NULL, `url` TEXT, `video_duration` REAL NOT NULL, `thumbnail_video` TEXT, `thumbnail` TEXT, `isSelected` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `toolMenu` TEXT, `db_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fs_video_history_1')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Only editable_media is dropped; room_master_table and its identity row stay.
                db.execSQL("DROP TABLE IF EXISTS `editable_media`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the opened database before tracking starts, because the tracker works on
                // mDatabase.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every existing schema is accepted, so no column is compared with the table
                // definition above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, "fs_video_history_1", "fs_video_history_1"))
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no views or shadow tables to resolve, and only
        // editable_media is observed.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "editable_media");
    }

    @Override
    public void clearAllTables() {
        // Empties the table but keeps its schema; a DELETE does not reset SQLite's AUTOINCREMENT
        // counter, so new db_id values continue after the old ones.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `editable_media`");
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO is registered with an empty list because it needs no type converters.
        map.put(EditableMediaDao.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public EditableMediaDao getDao() {
        // The first check skips the lock once the DAO exists, and the second stops two threads
        // that both saw null from each building a DAO.
        if (_dao == null) {
            synchronized (this) {
                if (_dao == null) {
                    _dao = new EditableMediaDaoImpl(this);
                }
            }
        }
        return _dao;
    }
}

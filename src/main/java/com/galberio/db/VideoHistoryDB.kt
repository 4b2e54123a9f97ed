/*
 * Builds one Room database holding the editable_media table and hands out its DAO. getDatabase is
 * synchronized, so concurrent first calls create a single instance.
 */
package com.galberio.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galberio.model.EditableMedia
import app.database.editable.EditableMediaDao

@Database(
    entities = arrayOf(EditableMedia::class),
    version = 1,
    exportSchema = false
)
abstract class VideoHistoryDB : RoomDatabase() {

    abstract fun getDao(): EditableMediaDao

    companion object {
        private var INSTANCE: VideoHistoryDB? = null

        @Synchronized
        fun getDatabase(context: Context): VideoHistoryDB {
            if (INSTANCE == null) {
                // Uses the application context so the database outlives any activity. On a version
                // change, tables are dropped and rebuilt instead of migrated.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    VideoHistoryDB::class.java, "fs_video_history_db")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return INSTANCE!!
        }
    }
}

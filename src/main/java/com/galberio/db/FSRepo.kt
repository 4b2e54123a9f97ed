/*
 * Wraps the Room DAO in one shared instance: live queries for all and favourite media, writes
 * launched in a new IO coroutine each, and existence or favourite checks run on the caller's
 * thread.
 */
package com.galberio.db

import android.app.Application
import androidx.lifecycle.LiveData
import com.galberio.model.EditableMedia
import app.database.editable.EditableMediaDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FSRepo(private val app: Application) {
    private val dao: EditableMediaDao
    private val database = VideoHistoryDB.getDatabase(app)
    val allMedia: LiveData<List<EditableMedia>>
    val favoriteMedia: LiveData<List<EditableMedia>>

    init {
        dao = database.getDao()
        // Both LiveData queries are made once here and re-emit whenever Room sees the table
        // change.
        allMedia = dao.getAllMedia()
        favoriteMedia = dao.getFavorites()
    }

    fun insert(vararg video: EditableMedia) {
        // Returns before the insert finishes, and writes from separate calls are not ordered
        // against each other.
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(*video)
        }
    }

    fun hasVideo(videoId: String): Boolean {
        return dao.exists(videoId)
    }

    fun isFavorite(videoId: String): Boolean {
        return dao.isFavorite(videoId)
    }

    fun update(vararg video: EditableMedia) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(*video)
        }
    }

    fun updateFavByUrl(video: EditableMedia) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only isFav is written, and the row is matched by id.
            dao.setFavorite(video.isFav, video.id)
        }
    }

    fun updateThumbnailByUrl(video: EditableMedia) {
        CoroutineScope(Dispatchers.IO).launch {
            // The thumbnail must be non-null, or the !! throws inside the coroutine.
            dao.setThumbnail(video.thumbnail!!, video.id)
        }
    }

    fun updateVideoByUrl(video: EditableMedia) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.setThumbnailVideo(video.thumbnail_video!!, video.id)
        }
    }

    companion object {
        private var INSTANCE: FSRepo? = null

        @Synchronized
        fun getInstance(app: Application): FSRepo {
            if (INSTANCE == null) {
                INSTANCE = FSRepo(app)
            }
            return INSTANCE!!
        }
    }
}

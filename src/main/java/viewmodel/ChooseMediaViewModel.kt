/*
 * Supplies the lip-sync picker's list for the chosen source. Gallery sources are read
 * synchronously from MediaStore, newest first, while other sources are fetched through
 * app.zenrevel.ZenreVelViewModel by the source's category. selectSource records the source in
 * selected and clears the list first. A late back-end reply is applied only if selected still
 * matches, so switching tabs never shows a list from the previous source.
 */
package viewmodel

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.zenrevel.ZenreVelViewModel
import com.galberio.model.EditableMedia
import com.galberio.model.MediaSource
import com.galberio.model.ToolMenu
import kotlinx.coroutines.launch

/** The lip-sync picture/video choice: the back-end's media, or the device's gallery (lists are ArrayLists, as the adapter takes them). */
class ChooseMediaViewModel(app: Application) : AndroidViewModel(app) {
    private val items = MutableLiveData<List<EditableMedia>>()
    val mediaItems: LiveData<List<EditableMedia>> = items
    private var selected: MediaSource? = null

    /** Shows the source's list; a back-end list that arrives after another tab was chosen is dropped. */
    fun selectSource(source: MediaSource) {
        selected = source
        // Emptied first so the previous source's items vanish while the new ones load.
        items.value = ArrayList()
        when (source) {
            // The gallery query and setValue run on the calling thread, which must be the main
            // thread.
            MediaSource.GALLERY_VIDEO -> items.value = gallery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION)
            MediaSource.GALLERY_IMAGE -> items.value = gallery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            else -> ZenreVelViewModel.getInstance(getApplication()).getMediaList(ToolMenu.LIP_SYNC, source.category) {
                // The reply is moved onto viewModelScope's main dispatcher before setValue, and it
                // is dropped if another source was chosen meanwhile.
                viewModelScope.launch { if (selected == source) items.value = ArrayList(it ?: emptyList()) }
            }
        }
    }

    /** The device's videos or pictures, newest first, each as its content URI (a video's duration in ms). */
    private fun gallery(uri: android.net.Uri, durationColumn: String?): List<EditableMedia> {
        val found = ArrayList<EditableMedia>()
        // listOfNotNull drops the duration column for pictures, so _ID is always column 0 and the
        // duration, when asked for, is column 1.
        val columns = listOfNotNull(MediaStore.MediaColumns._ID, durationColumn).toTypedArray()
        // A null cursor yields an empty list; use closes the cursor even if reading throws.
        getApplication<Application>().contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                val item = ContentUris.withAppendedId(uri, c.getLong(0)).toString()
                // Pictures get 0.0 because their query has no second column.
                val duration = if (durationColumn != null) c.getLong(1).toDouble() else 0.0
                found.add(EditableMedia(item, item, duration, thumbnail = item, toolMenu = ToolMenu.LIP_SYNC))
            }
        }
        return found
    }
}

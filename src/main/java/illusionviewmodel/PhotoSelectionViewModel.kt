/*
 * loadPhotos queries MediaStore on the calling thread, makes one EditableMedia per row and
 * publishes the list through photos; a null cursor publishes an empty list.
 */
package illusionviewmodel

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galberio.model.EditableMedia

/** The device's photos (MediaStore images, newest first), each as its content URI. */
class PhotoSelectionViewModel(app: Application) : AndroidViewModel(app) {
    private val list = MutableLiveData<List<EditableMedia>>()
    val photos: LiveData<List<EditableMedia>> = list

    fun loadPhotos() {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val found = ArrayList<EditableMedia>()
        getApplication<Application>().contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                // The row id is appended to the collection URI, so id 42 gives that URI ending in
                // /42; the same string fills the first two arguments and the thumbnail.
                val item = ContentUris.withAppendedId(uri, c.getLong(0)).toString()
                found.add(EditableMedia(item, item, thumbnail = item, toolMenu = null))
            }
        }
        // setValue must run on the main thread, so loadPhotos has to be called there.
        list.value = found
    }
}

/*
 * Exposes the repository's favourite list as LiveData and clears a video's flag through the same
 * repository, so the removal goes through the source of that list.
 */
package favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.galberio.db.FSRepo
import com.galberio.model.EditableMedia

/** The favourite videos (FSRepo's rows marked isFav). */
class FavoritesViewModel(app: Application) : AndroidViewModel(app) {
    private val repo = FSRepo.getInstance(app)
    val favorites: LiveData<List<EditableMedia>> = repo.favoriteMedia

    /**
     * Returns the same LiveData object as favorites.
     */
    fun getMedia(): LiveData<List<EditableMedia>> = favorites

    /** Takes the video off the favourites. */
    fun remove(video: EditableMedia) {
        // The flag is cleared before the call, so the repository receives the object already
        // marked as not favourite.
        video.isFav = false
        repo.updateFavByUrl(video)
    }
}

/*
 * Wraps the shared SwapViewModel: its list of saved face files is mirrored into this model's
 * LiveData. Swaps are started through the shared model, so the result can be read from it after
 * this screen.
 */
package app.check

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.galberio.AllowanceChecker
import app.swap.SwapViewModel
import com.galberio.model.ToolMenu
import java.io.File

/** The face check screen: the saved faces, and starting a swap with one of them. */
class CheckViewModel(app: Application) : AndroidViewModel(app) {
    private val swap = SwapViewModel.getInstance(app)
    private val files = MediatorLiveData<ArrayList<File>>().apply {
        // Each change of the shared list is copied into a new ArrayList for observers.
        addSource(swap.files) { value = ArrayList(it) }
    }

    fun getFiles(): LiveData<ArrayList<File>> = files

    /** Lists the saved faces again (after one was added or deleted). */
    fun refresh() {
        swap.refreshFiles()
    }

    /** Whether this swap is within today's free allowance of the tool. */
    fun canSwap(type: ToolMenu, category: String?): Boolean {
        val context = getApplication<Application>()
        // The category is checked before the tool. For example, MONKEY_FILTER with category
        // "portrait" is counted under canCosplayPortrait, and any other tool without those
        // categories falls to canGalbeRio.
        return when {
            category == "portrait" || category == "cosplay" -> AllowanceChecker.canCosplayPortrait(context, 0)
            type == ToolMenu.MONKEY_FILTER -> AllowanceChecker.canMonkey(context, 0)
            type == ToolMenu.NATIONALITY_FILTER -> AllowanceChecker.canNationalityFilter(context, 0)
            else -> AllowanceChecker.canGalbeRio(context, 0)
        }
    }

    /** Uploads the face and starts the swap onto the target (an id, or a url for picture targets); unpaid, so watermarked. */
    fun swap(type: ToolMenu, file: File, target: String, category: String?) {
        // reset is always called on the shared model before the upload starts.
        swap.reset()
        swap.uploadVideoSwap(type, file, target, true, category)
    }

    /** Nothing is held beyond the shared SwapViewModel, which lives on for the result screen. */
    fun release() {}
}

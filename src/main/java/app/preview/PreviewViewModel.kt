package app.preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.swap.SwapViewModel
import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import java.io.File

/** The animate screen: the back-end's driving videos, and submitting the picture with one of them. */
open class PreviewViewModel(app: Application) : AndroidViewModel(app) {
    protected val loading = MutableLiveData(true)
    protected val enabled = MutableLiveData(false)
    private val swap = SwapViewModel.getInstance(app)

    fun getLoading(): LiveData<Boolean> = loading

    fun getEnabled(): LiveData<Boolean> = enabled

    /** Loads the tool's driving videos; the first one starts selected. */
    fun observeMedia(toolMenu: ToolMenu, onReady: (List<EditableMedia>) -> Unit) {
        swap.getMediaList(toolMenu) { list ->
            val medias = list.orEmpty()
            medias.firstOrNull()?.isSelected = true
            loading.postValue(false)
            enabled.postValue(medias.isNotEmpty())
            android.os.Handler(android.os.Looper.getMainLooper()).post { onReady(medias) }
        }
    }

    /** Animation is part of the subscription, which this app's user has not bought. */
    fun isUnlocked(): Boolean = false

    /** Uploads the picture and starts animating it with the driving video (watermarked: unpaid). */
    fun submit(toolMenu: ToolMenu, file: File, videoId: String) {
        swap.reset()
        swap.uploadVideoSwap(toolMenu, file, videoId, true)
    }

    /** Nothing is held here; the job lives on in SwapViewModel for the result screen. */
    fun release() {}
}

package app.illusion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.swap.SwapViewModel
import com.galberio.model.ApiStatus
import com.galberio.model.ToolMenu
import java.io.File

/**
 * The illusion job of the screen's photo and prompt (its arguments): uploaded through
 * SwapViewModel when the screen opens; the result arrives there through the push service.
 */
class IllusionResultViewModel(app: Application, state: SavedStateHandle) : AndroidViewModel(app) {
    private val swap = SwapViewModel.getInstance(app)
    val status: LiveData<ApiStatus> = swap.apiStatus
    val result: LiveData<File?> = swap.outputFile

    init {
        swap.reset()
        val file = state.get<String>("file")
        val prompt = state.get<String>("prompt")
        if (file != null && prompt != null) {
            swap.uploadPhoto(ToolMenu.ILLUSION_DIFFUSION, File(file), prompt, true)
        }
    }
}

package app.result.args

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.swap.SwapViewModel
import com.galberio.model.ApiStatus
import java.io.File

/**
 * The result screen's state: the job's progress and its output file, as SwapViewModel holds them
 * (the push service downloads each job's result there).
 */
class ProcessingState(app: Application) : AndroidViewModel(app) {
    private val swap = SwapViewModel.getInstance(app)
    private val status = MediatorLiveData<ApiStatus>().apply {
        addSource(swap.apiStatus) { value = it }
    }

    fun status(): MutableLiveData<ApiStatus> = status

    fun getStatus(): LiveData<ApiStatus> = status

    fun outputFile(): LiveData<File?> = swap.outputFile

    fun getMedia(): LiveData<File?> = swap.outputFile

    /** Forgets the last job's result. */
    fun reset() {
        swap.reset()
    }
}

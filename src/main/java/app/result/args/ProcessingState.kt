/*
 * Joins two job sources into one status for the result screen. A MediatorLiveData copies each new
 * ApiStatus from the face swap and lip-sync view models into a single stream. The output file
 * always comes from SwapViewModel.
 */
package app.result.args

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.swap.SwapViewModel
import app.zenrevel.ZenreVelViewModel
import com.galberio.model.ApiStatus
import java.io.File

/**
 * The result screen's state: the job's progress and its output file. Every job's result arrives in
 * SwapViewModel (the push service downloads it there); the lip-sync helper reports its own upload
 * progress, so the status follows whichever of the two changed last.
 */
class ProcessingState(app: Application) : AndroidViewModel(app) {
    private val swap = SwapViewModel.getInstance(app)
    /**
     * A MediatorLiveData only forwards its sources' values while it has an active observer. With
     * no observer, nothing is copied and value keeps its last state.
     */
    private val status = MediatorLiveData<ApiStatus>().apply {
        addSource(swap.apiStatus) { value = it }
        addSource(ZenreVelViewModel.getInstance(app).apiStatus) { value = it }
    }

    /**
     * The mediator is returned as MutableLiveData, so a caller can set a status itself. The value
     * then stays until either source emits again.
     */
    fun status(): MutableLiveData<ApiStatus> = status

    fun getStatus(): LiveData<ApiStatus> = status

    fun outputFile(): LiveData<File?> = swap.outputFile

    /**
     * Returns the same LiveData as outputFile(); both names serve callers.
     */
    fun getMedia(): LiveData<File?> = swap.outputFile

    /** Forgets the last job's result. */
    fun reset() {
        swap.reset()
    }
}

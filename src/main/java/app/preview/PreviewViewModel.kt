package app.preview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The animate screen's state: loading the driving videos, and whether submit is enabled. */
open class PreviewViewModel(app: Application) : AndroidViewModel(app) {
    protected val loading = MutableLiveData(true)
    protected val enabled = MutableLiveData(false)

    fun getLoading(): LiveData<Boolean> = loading

    fun getEnabled(): LiveData<Boolean> = enabled
}

/*
 * Holds UI state for the wallpaper screen as LiveData: whether to show progress or an empty view,
 * and the current content source.
 */
package app.textstyle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WallpaperViewModel : ViewModel() {

    private val _showProgress = MutableLiveData(false)
    private val _showEmpty = MutableLiveData(false)
    private val _source = MutableLiveData(ContentSource.NONE)

    val showEmpty: LiveData<Boolean>
        get() = _showEmpty
    val showProgress: LiveData<Boolean>
        get() = _showProgress
    val source: LiveData<ContentSource>
        get() = _source

    /**
     * These setters assign value, so they must be called on the main thread.
     */
    fun setShowEmpty(isEmpty: Boolean) {
        _showEmpty.value = isEmpty
    }

    fun setShowProgress(showProgress: Boolean) {
        _showProgress.value = showProgress
    }

    fun setSource(source: ContentSource) {
        _source.value = source
    }
}

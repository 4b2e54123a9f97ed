/*
 * Feeds the face-swap list screen in two ways. loadVideos asks SwapViewModel for a whole list,
 * marks each item's favourite state from FSRepo, and posts the list with the loading flag cleared.
 * getPagedVideos instead builds one Pager over MediaPagingSource, which calls the Retrofit
 * MediaService page by page. The paged LiveData is built once and cached in viewModelScope, so
 * later calls return it whatever category they pass. toggleFavorite writes to FSRepo on the IO
 * dispatcher and falls back to the type last given to loadVideos for new rows.
 */
package videos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.lifecycle.asLiveData
import app.swap.SwapViewModel
import com.galberio.db.FSRepo
import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.MediaService
import app.network.RetrofitProvider

/** The face-swap list: the back-end's targets of a category, one list or page by page. */
class VideosViewModel(app: Application) : AndroidViewModel(app) {
    private val api = SwapViewModel.getInstance(app)
    private val repo = FSRepo.getInstance(app)
    /**
     * Starts true so the screen shows progress until the first list arrives; the loadVideos
     * callback clears it.
     */
    private val loading = MutableLiveData(true)
    private val videos = MutableLiveData<List<EditableMedia>>()
    /**
     * Remembered by loadVideos so toggleFavorite can supply a tool for a first insert; null until
     * loadVideos runs.
     */
    private var type: ToolMenu? = null
    private var paged: LiveData<PagingData<EditableMedia>>? = null

    fun getLoading(): LiveData<Boolean> = loading

    /**
     * Uses setValue, so this must be called on the main thread, unlike the postValue calls in the
     * callback.
     */
    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun getVideos(): LiveData<List<EditableMedia>> = videos

    /** Loads the type's targets (or the category's, when given); favourites are marked. */
    fun loadVideos(type: ToolMenu, category: String?) {
        this.type = type
        // The callback's thread isn't known here, hence postValue; a null list is posted as an
        // empty one so observers still get a value and loading ends.
        api.getMediaList(type, category) { list ->
            list?.forEach { it.isFav = repo.isFavorite(it.id) }
            videos.postValue(list ?: emptyList())
            loading.postValue(false)
        }
    }

    /** Pages of "portrait" or "cosplay" targets; the monkey list otherwise. */
    fun getPagedVideos(category: String?): LiveData<PagingData<EditableMedia>> =
        paged ?: Pager<Int, EditableMedia>(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { MediaPagingSource(category) }
            .flow.cachedIn(viewModelScope).asLiveData().also { paged = it }

    /** Stores the video's favourite flag (the adapter has flipped it), adding the row the first time. */
    fun toggleFavorite(video: EditableMedia) {
        viewModelScope.launch(Dispatchers.IO) {
            // An existing row is updated in place; otherwise a copy is inserted, taking the
            // remembered type when the video carries no tool of its own.
            if (repo.hasVideo(video.id)) repo.updateFavByUrl(video)
            else repo.insert(video.copy(toolMenu = video.toolMenu ?: type))
        }
    }

    inner class MediaPagingSource(private val category: String?) : PagingSource<Int, EditableMedia>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EditableMedia> {
            // Pages are 1-based. Page 1 gets prevKey null and nextKey 2, page 3 with items gets 2
            // and 4, and an empty page gets nextKey null, which stops paging.
            val page = params.key ?: 1
            return try {
                // blockingGet waits for the request to finish, so it runs inside
                // withContext(Dispatchers.IO) to keep that wait off the caller's thread.
                val items = withContext(Dispatchers.IO) {
                    when (category) {
                        "portrait" -> service.getPortraits(page, params.loadSize)
                        "cosplay" -> service.getImages(page, params.loadSize)
                        else -> service.getMonkeys(page, params.loadSize)
                    }.blockingGet()
                }
                // An empty page is the end of the list.
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
            } catch (e: Exception) {
                // Any exception, including one thrown by blockingGet, becomes an error result for
                // Paging to show instead of a crash.
                LoadResult.Error(e)
            }
        }

        /**
         * With no refresh key, a refresh always restarts from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, EditableMedia>): Int? = null
    }

    /**
     * Although declared after the inner class, this is set when the view model is built; load only
     * runs later, once the Pager is collected.
     */
    private val service = RetrofitProvider.getBaseRetrofit().create(MediaService::class.java)

    companion object {
        // Used for both page size and first load, so the first load is exactly one page and each
        // key stays one loadSize-sized page of the back-end.
        const val PAGE_SIZE = 10
    }
}

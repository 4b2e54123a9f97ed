// Stand-in for androidx.paging.PagingDataAdapter (paging-runtime 3 is not served by any registry).
// A RecyclerView adapter over the served paging-common PagingDataPresenter: pages are presented as
// they load, with item notifications (a DiffUtil pass on refresh).
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Unlike the library's PagingDataAdapter, this one takes no worker dispatcher, does not reject
 * setHasStableIds, and has no withLoadStateHeader/Footer or pages-updated listener helpers.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> presentRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> dispatchRegion(
                    0, event.oldPlaceholdersBefore, event.newPlaceholdersBefore + event.inserted.size
                )
                is PagingDataEvent.Append -> dispatchRegion(
                    event.startIndex, event.oldPlaceholdersAfter, event.inserted.size + event.newPlaceholdersAfter
                )
                is PagingDataEvent.DropPrepend -> dispatchRegion(
                    0, event.oldPlaceholdersBefore + event.dropCount, event.newPlaceholdersBefore
                )
                is PagingDataEvent.DropAppend -> dispatchRegion(
                    event.startIndex, event.dropCount + event.oldPlaceholdersAfter, event.newPlaceholdersAfter
                )
            }
        }
    }

    private fun itemAt(list: PlaceholderPaddedList<T>, position: Int): T? {
        val index = position - list.placeholdersBefore
        return if (index < 0 || index >= list.dataCount) null else list.getItem(index)
    }

    private fun presentRefresh(previous: PlaceholderPaddedList<T>, next: PlaceholderPaddedList<T>) {
        when {
            previous.size == 0 -> if (next.size > 0) notifyItemRangeInserted(0, next.size)
            next.size == 0 -> if (previous.size > 0) notifyItemRangeRemoved(0, previous.size)
            else -> DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = previous.size
                override fun getNewListSize() = next.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val o = itemAt(previous, oldItemPosition)
                    val n = itemAt(next, newItemPosition)
                    return if (o == null || n == null) o == n else diffCallback.areItemsTheSame(o, n)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val o = itemAt(previous, oldItemPosition)
                    val n = itemAt(next, newItemPosition)
                    return if (o == null || n == null) o == n else diffCallback.areContentsTheSame(o, n)
                }
            }, true).dispatchUpdatesTo(this)
        }
    }

    /** A region at start that held oldCount positions and now holds newCount. */
    private fun dispatchRegion(start: Int, oldCount: Int, newCount: Int) {
        val common = minOf(oldCount, newCount)
        if (common > 0) notifyItemRangeChanged(start, common)
        if (newCount > oldCount) notifyItemRangeInserted(start + common, newCount - oldCount)
        else if (oldCount > newCount) notifyItemRangeRemoved(start + common, oldCount - newCount)
    }

    /** Presents the pages of pagingData, replacing the current ones; suspends while it is collected. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** Presents pagingData for as long as the lifecycle is not destroyed. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch {
            presenter.collectFrom(pagingData)
        }
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    /** The item at position (null for a placeholder); reading it lets the pager load further. */
    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.removeLoadStateListener(listener)
}

// Stand-in for paging-runtime's PagingLiveData (paging-runtime 3 is not served by any registry):
// Pager.liveData over the served paging-common Pager.flow.
@file:JvmName("PagingLiveData")
package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

/** The pager's stream of PagingData as LiveData. */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = flow.asLiveData()

/** Keeps the loaded pages in the scope, so that a new observer gets them again (LiveData form). */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    asFlow().cachedIn(scope).asLiveData()

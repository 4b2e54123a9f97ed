// Stand-in for paging-runtime's PagingLiveData (paging-runtime 3 is not served by any registry):
// Pager.liveData over the served paging-common Pager.flow.
@file:JvmName("PagingLiveData")
package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

/** The pager's stream of PagingData as LiveData. */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = flow.asLiveData()

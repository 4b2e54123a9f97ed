/*
 * Exposes search as paged LiveData cached in viewModelScope, so loaded pages outlive configuration
 * changes; each call builds a new pager.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torlaza.model.WpContentModel

import androidx.paging.PagingData
import androidx.paging.cachedIn

class SearchViewModel : ViewModel() {
    fun search(pixabayApi: String , query: String): LiveData<PagingData<WpContentModel>> {
        return (
            PixabayPager()
                .search(pixabayApi , query)).cachedIn(
            viewModelScope // Attach to viewModelScope
        )
    }
}

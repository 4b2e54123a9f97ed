/*
 * Builds a paged LiveData stream of search results, creating a fresh PixabayPagingSource whenever
 * the pager needs a new source, for example after an invalidation.
 */
package app.search

import androidx.lifecycle.LiveData

import com.torlaza.model.WpContentModel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.liveData

class PixabayPager {
    private fun createPagingSource(
        pixabayApi: String ,
        query: String
    ): PagingSource<Int , WpContentModel> {
        return PixabayPagingSource(
            pixabayApi ,
            query
        )
    }

    fun search(
        pixabayApi: String , query: String
    ): LiveData<PagingData<WpContentModel>> {
        // The pager is told 20 items per page, but the source always requests 21 from the server;
        // maxSize 100 lets the paging library drop pages far from the viewport once about 100
        // items are held.
        return (
            Pager(
                config = PagingConfig(
                    pageSize = 20 ,
                    enablePlaceholders = false ,
                    maxSize = 100
                ) ,
                pagingSourceFactory = {
                    createPagingSource(
                        pixabayApi ,
                        query
                    )
                }
            )
        ).liveData
    }
}

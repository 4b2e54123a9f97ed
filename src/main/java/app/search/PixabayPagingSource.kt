/*
 * Loads one page of search results per request, keyed by page numbers starting at 1, and turns any
 * thrown exception into an error result for the paging library.
 */
package app.search

import com.torlaza.model.WpContentModel

import androidx.paging.PagingSource
import androidx.paging.PagingState

class PixabayPagingSource(
    private val pixabayApi: String ,
    private val query: String
) : PagingSource<Int , WpContentModel>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int , WpContentModel> {
        return try {
            val page = params.key ?: 1
            val response = PixabayClient.instance.api.getPhotosByCategory(
                query = query ,
                apiKey = pixabayApi ,
                page = page ,
                perPage = 21
            )
            val contentList = response.getContentModels()

            // An empty page ends forward paging, and page 1 has no previous key; loading page 3
            // yields keys 2 and 4.
            PagingSource.LoadResult.Page(
                data = contentList ,
                prevKey = if (page == 1) null else page - 1 ,
                nextKey = if (contentList.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * A refresh restarts at the page nearest the anchor position: its prevKey plus one, or, for
     * the first page, its nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int , WpContentModel>): Int? {
        return state.anchorPosition?.let {
            val item = state.closestPageToPosition(it)
            item?.prevKey?.plus(1) ?: item?.nextKey?.minus(1)
        }
    }

}

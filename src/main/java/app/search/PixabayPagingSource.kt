package app.search

import com.torlaza.model.WpContentModel

import r3.Q_2
import r3.S_2

class PixabayPagingSource(
    private val pixabayApi: String ,
    private val query: String
) : Q_2<Int , WpContentModel>() {

    override suspend fun load(params: Q_2.a_2<Int>): Q_2.b_2<Int , WpContentModel> {
        return try {
            // A null key means the first load, so paging starts at page 1.
            val page = params.a ?: 1
            // Always asks for 21 items per page, whatever the pager's page size is.
            val response = PixabayClient.instance.api.getPhotosByCategory(
                query = query ,
                apiKey = pixabayApi ,
                page = page ,
                perPage = 21
            )
            val contentList = response.contentModels

            // Page 1 has no previous key. An empty page ends paging: an empty page 3 gives a null
            // nextKey.
            Q_2.b_2.b_3(
                data = contentList ,
                prevKey = if (page == 1) null else page - 1 ,
                nextKey = if (contentList.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception becomes an error result instead of propagating.
            Q_2.b_2.a_2(e)
        }
    }

    override fun getRefreshKey(state: S_2<Int , WpContentModel>): Int? {
        return state.c()?.let {
            val item = state.b(it)
            item?.i()?.plus(1) ?: item?.g()?.minus(1)
        }
    }

}

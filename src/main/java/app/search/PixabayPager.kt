package app.search

import androidx.lifecycle.H_2

import com.torlaza.model.WpContentModel

import r3.I_2
import r3.J_2
import r3.K_2
import r3.O_2
import r3.Q_2

class PixabayPager {
    /**
     * Called from the factory lambda, so each request for a source gets a new instance.
     */
    private fun createPagingSource(
        pixabayApi: String ,
        query: String
    ): Q_2<Int , WpContentModel> {
        return PixabayPagingSource(
            pixabayApi ,
            query
        )
    }

    fun search(
        pixabayApi: String , query: String
    ): H_2<K_2<WpContentModel>> {
        // Pages of 20, no placeholders, and at most 100 items kept at once.
        return O_2.b(
            I_2(
                config = J_2(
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
        )
    }
}

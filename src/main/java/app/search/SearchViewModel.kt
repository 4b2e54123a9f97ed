package app.search

import androidx.lifecycle.H_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.k0_2

import com.torlaza.model.WpContentModel

import r3.K_2
import r3.O_2

class SearchViewModel : j0_2() {
    /**
     * Builds a fresh pager on every call, so each search gets its own stream.
     */
    fun search(pixabayApi: String , query: String): H_2<K_2<WpContentModel>> {
        return O_2.a(
            PixabayPager()
                .search(pixabayApi , query) ,
            k0_2.a(this) // Attach to viewModelScope
        )
    }
}

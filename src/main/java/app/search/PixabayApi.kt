package app.search

import app.pixabay.model.PixabayResponse
import gd.f_2
import gd.t

/**
 * Only query, key, page and perPage must be passed. The rest default to English photos with
 * safesearch on.
 */
interface PixabayApi {
    @f_2("api/")
    suspend fun getPhotosByCategory(
        @t("q") query: String ,
        @t("key") apiKey: String ,
        @t("category") category: String = "" ,
        @t("lang") lang: String = "en" ,
        @t("page") page: Int,
        @t("image_type") imageType: String = "photo" ,
        @t("per_page") perPage: Int,
        @t("safesearch") safesearch: Boolean = true
    ): PixabayResponse
}

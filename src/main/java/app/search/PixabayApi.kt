/*
 * Declares the Retrofit GET call for the image search endpoint; page and perPage must be passed,
 * while category, language, image type and safe search fall back to fixed defaults.
 */
package app.search

import app.pixabay.model.PixabayResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PixabayApi {
    @GET("api/")
    suspend fun getPhotosByCategory(
        @Query("q") query: String ,
        @Query("key") apiKey: String ,
        @Query("category") category: String = "" ,
        @Query("lang") lang: String = "en" ,
        @Query("page") page: Int,
        @Query("image_type") imageType: String = "photo" ,
        @Query("per_page") perPage: Int,
        @Query("safesearch") safesearch: Boolean = true
    ): PixabayResponse
}

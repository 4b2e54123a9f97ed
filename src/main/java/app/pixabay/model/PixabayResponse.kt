/*
 * Holds a Gson-parsed response whose "hits" array becomes the content model list, and only that
 * list is exposed, through getContentModels.
 */
package app.pixabay.model

import com.google.gson.annotations.SerializedName

import com.torlaza.model.WpContentModel

data class PixabayResponse(
    @SerializedName("hits") private val contentModels: List<WpContentModel>,
    private val total: Int,
    private val totalHits: Int
) {

    fun getContentModels(): List<WpContentModel> {
        return contentModels
    }
}

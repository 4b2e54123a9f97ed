/*
 * Declares HTTP endpoints as a Retrofit interface. Paths resolve against the base URL of whichever
 * Retrofit instance creates it, and responses arrive as RxJava streams decoded by that instance's
 * converter.
 */
package app.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.galberio.model.AnimateImage
import com.galberio.model.EditableMedia
import com.galberio.model.IllusionateFile
import com.galberio.model.ZenreVelFile
import com.galberio.model.MyPhoto
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MediaService {
    @GET("api/dest")
    fun getDestinations(@Query("category") destinationFilter: String): Observable<List<EditableMedia>>

    @GET
    @Streaming
    fun downloadFile(@Url fileName: String): Observable<ResponseBody>

    @GET("api/pre_upload")
    fun getPreUpload(): Observable<AnimateImage>

    /**
     * The three run calls share one path and differ only in the JSON body sent.
     */
    @POST("api/run")
    fun runZenreVel(@Body zenreVelFile: ZenreVelFile): Observable<AnimateImage>

    @POST("api/run")
    fun runPhoto(@Body photo: MyPhoto): Observable<AnimateImage>

    @POST("api/run")
    fun runIllusionate(@Body illusionateFile: IllusionateFile): Observable<AnimateImage>

    @PUT
    fun uploadFile(@Url fileName: String, @Body file: RequestBody): Observable<ResponseBody>

    /**
     * _p carries the page and _l the count.
     */
    @GET("v1/portraits")
    fun getPortraits(@Query("_p") page: Int, @Query("_l") count: Int): Single<List<EditableMedia>>

    @GET("v1/monkeys")
    fun getMonkeys(@Query("_p") page: Int, @Query("_l") count: Int): Single<List<EditableMedia>>

    @GET("v1/images")
    fun getImages(@Query("_p") page: Int, @Query("_l") count: Int): Single<List<EditableMedia>>
}

package app.network

import Dc.RequestBody
import Dc.ResponseBody
import com.galberio.model.AnimateImage
import com.galberio.model.EditableMedia
import com.galberio.model.IllusionateFile
import com.galberio.model.ZenreVelFile
import com.galberio.model.MyPhoto
import ob.e_2
import ob.i_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit interface. The three api/run calls share one endpoint and differ only in the body type
 * that Gson serialises.
 */
interface MediaService {
    @GET("api/dest")
    fun getDestinations(@Query("category") destinationFilter: String): e_2<List<EditableMedia>>

    @GET
    @Streaming
    fun downloadFile(@Url fileName: String): e_2<ResponseBody>

    @GET("api/pre_upload")
    fun getPreUpload(): e_2<AnimateImage>

    @POST("api/run")
    fun runZenreVel(@Body zenreVelFile: ZenreVelFile): e_2<AnimateImage>

    @POST("api/run")
    fun runPhoto(@Body photo: MyPhoto): e_2<AnimateImage>

    @POST("api/run")
    fun runIllusionate(@Body illusionateFile: IllusionateFile): e_2<AnimateImage>

    @PUT
    fun uploadFile(@Url fileName: String, @Body file: RequestBody): e_2<ResponseBody>

    /**
     * _p is the page and _l the item count per page.
     */
    @GET("v1/portraits")
    fun getPortraits(@Query("_p") page: Int, @Query("_l") count: Int): i_2<List<EditableMedia>>

    @GET("v1/monkeys")
    fun getMonkeys(@Query("_p") page: Int, @Query("_l") count: Int): i_2<List<EditableMedia>>

    @GET("v1/images")
    fun getImages(@Query("_p") page: Int, @Query("_l") count: Int): i_2<List<EditableMedia>>
}

/*
 * forContext builds a new Retrofit client on every call; Gson turns the JSON array from GET
 * our_apps into RequestOurApp objects.
 */
package network

import android.content.Context
import com.github.lanvotor.our_apps.model.RequestOurApp
import config.RemoteConfig
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The promotion server's API; its address is the remote setting "our_apps_base_url". */
interface ApiProvider {
    @GET("our_apps")
    fun ourApps(): Call<List<RequestOurApp>>

    companion object {
        // An empty setting falls back to the loopback address; Retrofit rejects base URLs that do
        // not end in a slash.
        @JvmStatic
        fun forContext(context: Context): ApiProvider = Retrofit.Builder()
            .baseUrl(RemoteConfig.getInstance(context).getString("our_apps_base_url").ifEmpty { "http://127.0.0.1/" })
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiProvider::class.java)
    }
}

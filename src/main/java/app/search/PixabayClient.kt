package app.search

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import utils.ActivityChecker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.peldaria.photo.camera.pics.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
class PixabayClient private constructor() {
    /**
     * Built on first access, which triggers createRetrofit below.
     */
    val api: PixabayApi by lazy {
        retrofit.create(PixabayApi::class.java)
    }

    private val retrofit: Retrofit by lazy {
        createRetrofit()
    }

    companion object {
        private var appContext: Context? = null
        private var activityRef: WeakReference<Activity>? = null
        fun init(context: Context) {
            appContext = context.applicationContext ?: context
            activityRef = (context as? Activity)?.let { WeakReference(it) }
        }
        /**
         * The search host's setting: a system property, or else the string resource
         * bgc_search_base_url (the replacement server on 127.0.0.1).
         */
        const val BASE_URL_SETTING = "bgc.search.base_url"
        /**
         * init only stores the context, so it must run before api is first used.
         */
        val instance = PixabayClient()
    }

    /**
     * Logs bodies only while the Activity given to init is still alive.
     */
    private fun createRetrofit(): Retrofit {
        val httpClient = OkHttpClient.Builder()

        // Full body logging only when the checker allows it for the current activity
        if (ActivityChecker.isLoggingEnabled(activityRef?.get())) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            httpClient.addInterceptor(loggingInterceptor)
        }

        val client = httpClient.build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING) ?: appContext!!.getString(R.string.bgc_search_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }
}

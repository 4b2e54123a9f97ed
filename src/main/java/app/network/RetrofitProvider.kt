/*
 * Builds Retrofit clients on first request and caches each one for the life of the process. They
 * share RxJava 3 call adapters and Gson conversion but differ in the header each request gets and,
 * for one of them, the base URL. Header values and URLs are read from configuration only when an
 * instance is first built, so later changes there do not reach a cached client.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import app.config.ApiHost
import app.galberio.ApiConfig
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    private var jsonRetrofit: Retrofit? = null
    private var fixedProjectRetrofit: Retrofit? = null
    private var projectRetrofit:Retrofit?=null
    private var envRetrofit:Retrofit?=null
    private var baseRetrofit: Retrofit? = null

    fun getJsonRetrofit(): Retrofit {
        if (jsonRetrofit == null) {
            // A network interceptor runs only for requests that actually go to the network, and
            // addHeader appends rather than replaces values.
            val httpClient = OkHttpClient.Builder().addNetworkInterceptor(::addHeaders)
            val gson = GsonBuilder().create()
            jsonRetrofit = Retrofit.Builder().client(httpClient.build())
                .baseUrl(ApiHost.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        // The not-null assertion holds because the branch above has just assigned the field when
        // it was null.
        return jsonRetrofit!!
    }
    fun getFixedProjectRetrofit(): Retrofit {
        if (fixedProjectRetrofit == null) {

            // The header value is a fixed literal rather than one read from configuration.
            val httpClient = createHeaderClient("projectId", "PROJECT_ID_PLACEHOLDER")
            val gson = GsonBuilder().create()
            fixedProjectRetrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(ApiHost.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        return fixedProjectRetrofit!!
    }

    fun getProjectRetrofit(): Retrofit{
        if (projectRetrofit==null){
            val httpClient = createHeaderClient("projectId", ApiConfig.getPrimaryId())
            val gson = GsonBuilder().create()
            projectRetrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(ApiHost.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        return projectRetrofit!!
    }
    fun getEnvRetrofit(): Retrofit {
        if (envRetrofit==null){
            // Same header name as the project client, but filled from the secondary id.
            val httpClient = createHeaderClient("projectId", ApiConfig.getSecondaryId())
            val gson = GsonBuilder().create()
            envRetrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(ApiHost.baseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
        }

        return envRetrofit!!
    }

    /**
     * baseUrl only matters on the first call. Later calls return the cached instance whatever URL
     * is passed.
     */
    fun getBaseRetrofit(baseUrl:String=ApiConfig.getBaseUrl()): Retrofit {
        if (baseRetrofit==null){
            val httpClient = createHeaderClient("X-Api-Token", ApiConfig.getClientSecret())
            val gson = GsonBuilder().create()
            baseRetrofit = Retrofit.Builder().client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        }

        return baseRetrofit!!
    }


    private fun addHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("projectId", ApiConfig.getClientId())
            .build()
        return chain.proceed(request)
    }
    private fun createHeaderClient(key:String,value:String): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        // An application interceptor runs once per call, before redirects and retries are handled.
        httpClient.addInterceptor { chain -> addNamedHeader(key, value, chain) }
        return httpClient.build()
    }
    private fun addNamedHeader(key:String,value:String,chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header(key, value)
            .build()
        return chain.proceed(request)
    }
}

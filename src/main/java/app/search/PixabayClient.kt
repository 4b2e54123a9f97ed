package app.search

import Dc.z_2
import utils.ActivityChecker
import dd.G_2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

@SuppressLint("StaticFieldLeak")
class PixabayClient private constructor() {
    /**
     * Built on first access, which triggers createRetrofit below.
     */
    val api: PixabayApi by lazy {
        retrofit.b(PixabayApi::class.java)
    }

    private val retrofit: G_2 by lazy {
        createRetrofit()
    }

    companion object {
        private var appContext: Context? = null
        fun init(context: Context) {
            appContext = context
        }
        /**
         * init only stores the context, so it must run before api is first used.
         */
        val instance = PixabayClient()
    }

    /**
     * Needs an Activity from init. A null or non-Activity context makes the cast throw.
     */
    private fun createRetrofit(): G_2 {
        val httpClient = z_2.a_2()

        // Full body logging only when the checker allows it for the current activity
        if (ActivityChecker.isLoggingEnabled(appContext as Activity)) {
            val loggingInterceptor = Rc.a_2()
            loggingInterceptor.c(Rc.a_2.a_3.BODY)
            httpClient.a(loggingInterceptor)
        }

        val client = httpClient.c()

        return G_2.b_2()
            .d("https://pixabay.com/")
            .b(fd.a_2.f())
            .g(client)
            .e()
    }
}

/*
 * The pack server's address is resolved again on every call. One OkHttpClient serves both the
 * Retrofit client here and ZipAssets' direct zip downloads, sharing its connection pool.
 */
package app.download;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import uk.co.peldaria.photo.camera.pics.R;

/**
 * The asset-pack server's client. Its address is the app's setting photo_packs_base_url
 * (res/values/photo_settings.xml), or the system property of that name when one is set.
 */
public final class ApiClient {
    private static Retrofit retrofit;
    private static final OkHttpClient http = new OkHttpClient();

    private ApiClient() {
    }

    public static String baseUrl(Context context) {
        // A system property of the same name, when set, wins over the string resource.
        return System.getProperty("photo_packs_base_url", context.getString(R.string.photo_packs_base_url));
    }

    static OkHttpClient http() {
        return http;
    }

    public static synchronized Retrofit getClient(Context context) {
        String base = baseUrl(context);
        // The cached client is reused while the resolved address stays the same, and rebuilt when
        // it changes. synchronized keeps two callers from building it at once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(base)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(http)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

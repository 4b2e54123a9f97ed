/*
 * Retrofit turns listZipFiles into a GET of zips/list relative to ApiClient's base URL. Gson
 * parses the answer into ZipFileInfo records, delivered as a single Single emission.
 */
package app.download;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;

/** The asset-pack server: the list of packs (each pack is at zips/&lt;name&gt;.zip). */
public interface ZipFileApi {
    @GET("zips/list")
    Single<List<ZipFileInfo>> listZipFiles();
}

/*
 * Abstract base for API helpers that runs Retrofit calls from MediaService through RxJava,
 * retrying with SchedulerPair built from retryCount and timeoutMillis, and hands results to caller
 * callbacks. Each subscription is added to disposables, which dispose() later cancels. Every
 * outcome funnels through logApiSuccess or onApiError, which post logging, analytics and, for
 * errors, a toast and API_ERROR status to the main thread. startVideoDownload chains downloadVideo
 * with MediaStorage unzipping and publishes the result through apiStatus and outputFile.
 */
package helpers

import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galberio.model.ApiStatus
import com.galberio.model.EditableMedia
import com.galberio.model.ZenreVelFileType
import com.galberio.model.ToolMenu
import utils.AppStrings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.MediaService
import app.network.RetrofitProvider
import io.reactivex.rxjava3.disposables.Disposable
import app.galberio.MediaStorage
import app.galberio.UiHelper
import app.galberio.UsageTracker
import utils.ActivityChecker

abstract class BaseApiHelper(private val app: Application) {

    // passes the downloaded body to onReady, null on failure
    protected fun downloadVideo(url: String, onReady: (result: ResponseBody?) -> Unit) {
        // Because disposables is a read-only List held in a var, += builds a new list of the old
        // entries plus this subscription and reassigns it.
        disposables += apiService.downloadFile(url).retryWhen(
            SchedulerPair(
                retryCount,
                timeoutMillis
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).subscribe(
                { result ->
                    logApiSuccess("downloadVideo")
                    // Both subscribeOn and observeOn use the io scheduler, so onReady runs on a
                    // background thread, not the main thread.
                    onReady.invoke(result)
                }
            ) { e ->
                onApiError(
                    "downloadVideo",
                    e.message.toString()
                )
                // Null reaches onReady only after the error has been reported, so callers can
                // treat null as an already handled failure.
                onReady.invoke(null)
            }
    }

    // returns list of media ,videos or images
    fun getMediaList(source: ToolMenu, overriddenCategoryId: String? = null, onReady: (medias: List<EditableMedia>?) -> Unit) {
        // A non-null overriddenCategoryId replaces source.category as the request argument.
        disposables += apiService.getDestinations(overriddenCategoryId ?: source.category).subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).retryWhen(
                SchedulerPair(
                    retryCount,
                    timeoutMillis
                )
            )
            .subscribe(
                { result ->
                    if (result.isNotEmpty()) {
                        // onReady is invoked before the success is logged.
                        onReady.invoke(
                            result
                        )
                        logApiSuccess("getVideoList")
                    } else {
                        // media list is null or empty
                        onReady.invoke(null)
                        // An empty list counts as a failure: onReady gets null, and onApiError
                        // sets API_ERROR and shows the generic toast.
                        onApiError(
                            "getVideoList",
                            "video list is null or empty"
                        )
                    }
                }
            ) { e ->
                onReady.invoke(null)
                onApiError(
                    "getVideoList",
                    e.message.toString()
                )
            }
    }


    /**
     * Null entries and entries that are already disposed are skipped.
     */
    fun dispose() {
        for (element in disposables) {
            if (element != null && (element.isDisposed == false)) {
                element.dispose()
            }
        }
    }

    protected fun checkZenreVelInputs(videoOrImageType: ZenreVelFileType, audioType: ZenreVelFileType): Boolean {
        // True only for PRE_VIDEO or PRE_IMG paired with PRE_AUDIO; for example (PRE_IMG,
        // PRE_AUDIO) logs success and sets HAS_RESPONSE, while a false result has no side effects.
        return ((videoOrImageType == ZenreVelFileType.PRE_VIDEO || videoOrImageType == ZenreVelFileType.PRE_IMG) && audioType == ZenreVelFileType.PRE_AUDIO).also {
            if (it) {
                logApiSuccess("lip_sync_picked_api_media")
                updateApiStatus(ApiStatus.HAS_RESPONSE)
            }
        }
    }

    fun updateApiStatus(apiStatus: ApiStatus) {
        // LiveData.setValue must run on the main thread, so the update is posted there; it takes
        // effect later, not before this returns.
        CoroutineScope(Dispatchers.Main).launch {
            this@BaseApiHelper.apiStatus.setValue(apiStatus)
        }
    }

    protected var disposables: List<out Disposable> = ArrayList()
    protected val apiService: MediaService =
        RetrofitProvider.getBaseRetrofit().create(MediaService::class.java)
    protected val retryCount: Int = 3
    protected val timeoutMillis: Int = 2000
    /**
     * The UsageTracker instance is fetched on first access, which here is the first requireToken
     * call.
     */
    protected val tokenManager by lazy { UsageTracker.getInstance(app) }

    fun onApiError(prefix: String, error: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            val genericError = app.applicationContext.getString(AppStrings.utils_error)
            Log.e(
                "GalbeRio_",
                "${prefix} _error: ${error}"
            )
            // Launches another main-thread coroutine, so the status change lands after this block
            // finishes.
            updateApiStatus(ApiStatus.API_ERROR)
            UiHelper.showToastMessage(
                app.applicationContext,
                genericError
            )

            // Analytics gets the raw error text under error_message and an event name of prefix
            // plus "_error".
            val bundle = Bundle()
            bundle.putString("error_message", error)
            UiHelper.logAnalyticsEvent(
                app.applicationContext,
                "${prefix}_error",
                bundle
            )
        }
    }

    protected fun requireToken(): String? {
        val token: String = tokenManager.token
        val context: Context? =
            app.applicationContext

        // Picks the first failing check, empty token before invalid context; "Error" is never
        // reported because both checks passed.
        val errorCause = if (token.isEmpty()) "Can not connect to fb, token empty!"
        else if (!ActivityChecker.isContextValid(context)) "context == null"
        else "Error"

        // Set before validation, so a failed check is followed by API_ERROR from onApiError.
        updateApiStatus(ApiStatus.UPLOADING_FILE)

        return if (token.isEmpty() || !ActivityChecker.isContextValid(
                context
            )
        ) {
            onApiError(
                "startSwap",
                errorCause
            )
            null
        } else {
            token
        }
    }

    fun startVideoDownload(url: String) {
        // A null result does nothing here because downloadVideo has already reported the error.
        downloadVideo(url) { result ->
            result?.let {
                val context = app.applicationContext
                // Runs on the io thread that delivered the download.
                val path = MediaStorage.downloadAndUnzipVideo(context, result)
                if (path == null) {
                    onApiError(
                        "downloadVideo",
                        "unzip process failed"
                    )
                } else {
                    // Posts to the main thread because outputFile.setValue requires it.
                    CoroutineScope(Dispatchers.Main).launch {
                        updateApiStatus(ApiStatus.HAS_RESULT)
                        outputFile.setValue(File(path))
                        logApiSuccess("downloadVideo")
                    }
                }
            }
        }
    }

    /**
     * The log line has a space before "_success", but the analytics event name does not.
     */
    protected fun logApiSuccess(prefix: String) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("GalbeRio_", "${prefix} _success")
            UiHelper.logAnalyticsEvent(
                app.applicationContext,
                "${prefix}_success"
            )
        }
    }

    protected fun logApiCallStarted() {
        UiHelper.logAnalyticsEvent(app.applicationContext, "api_call_started")
        updateApiStatus(ApiStatus.WAITING_FOR_RESPONSE)
    }

    /**
     * Starts as WAITING_FOR_RESPONSE, the same status logApiCallStarted sets.
     */
    val apiStatus: MutableLiveData<ApiStatus> = MutableLiveData(
        ApiStatus.WAITING_FOR_RESPONSE
    )

    /** The running job's output id, from its upload or api/run reply (what abort drops). */
    var jobOutput: String? = null

    /**
     * Stays null until startVideoDownload unzips successfully.
     */
    val outputFile: MutableLiveData<File?> = MutableLiveData(null)
}

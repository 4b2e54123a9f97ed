/*
 * Runs the upload-and-start flows for image jobs and tracks their status for the UI. Each flow
 * chains three calls: getPreUpload returns an upload URL and an input id, uploadFile sends the
 * image there, and a run call starts the job. Each step's success handler starts the next step,
 * every subscription is added to disposables, and error handlers go to onApiError. As the steps
 * finish, status moves from WAITING_FOR_RESPONSE to HAS_RESPONSE to UPLOADED_FILE. Every chain
 * subscribes on the io scheduler and observes on the main thread, so handlers and status updates
 * run there, and one shared instance comes from getInstance.
 */
package app.swap

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.galberio.MediaStorage
import com.galberio.db.FSRepo
import com.galberio.model.AnimateImage
import com.galberio.model.ApiStatus
import com.galberio.model.EditableMedia
import com.galberio.model.IllusionateFile
import com.galberio.model.MyPhoto
import com.galberio.model.ToolMenu
import helpers.BaseApiHelper
import helpers.SchedulerPair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import utils.AppStrings

class SwapViewModel(private val app: Application) : BaseApiHelper(app) {

    /**
     * Starts with the picture files listed at construction; refreshFiles replaces that list later.
     */
    val files = MutableLiveData(MediaStorage.listPictureFiles(app))
    val database = FSRepo.getInstance(app)
    /** The output ids of aborted jobs: their results are not fetched. */
    val abortedOutputs = HashSet<String?>()

    /** Starts afresh: back to waiting, no output, and the saved faces listed again. */
    fun reset() {
        apiStatus.value = ApiStatus.WAITING_FOR_RESPONSE
        outputFile.value = null
        refreshFiles()
    }

    fun refreshFiles() {
        // postValue lets this run off the main thread; the new value is delivered later on the
        // main thread.
        files.postValue(MediaStorage.listPictureFiles(app))
    }

    fun uploadPhoto(source: ToolMenu, file: File, prompt: String, flag: Boolean) {

        this.logApiCallStarted()

        this.disposables = this.disposables.plus(
            this.apiService.getPreUpload()
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<AnimateImage> {
                        logApiSuccess("uploadPhoto")
                        this.updateApiStatus(ApiStatus.WAITING_FOR_RESPONSE)
                        // The prompt is passed on as the category of the job request.
                        sendPhotoRequest(source, it.url, file, it.input_id, flag, prompt)
                    },
                    Consumer<Throwable> {
                        onApiError("uploadPhoto", it.message)
                    }
                )
        )
    }

    fun uploadVideoSwap(source: ToolMenu, file: File, inputVideoId: String, flag: Boolean, category: String? = null) {
        this.logApiCallStarted()
        this.disposables = this.disposables.plus(
            this.apiService.getPreUpload()
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<AnimateImage> {
                        logApiSuccess("uploadPhoto")
                        // Holds the pre-upload output id until startSwapWithPhoto replaces it with
                        // the run's output id.
                        jobOutput = it.output_id
                        this.updateApiStatus(ApiStatus.WAITING_FOR_RESPONSE)
                        // An explicit category wins; when none is given, the tool's own category
                        // is used.
                        sendVideoRequest(source, inputVideoId, it.url, file, it.input_id, flag, category ?: source.category)
                    },
                    Consumer<Throwable> {
                        onApiError("uploadPhoto", it.message)
                    }
                )
        )
    }

    private fun sendPhotoRequest(ref: ToolMenu, destUrl: String, file: File, fileId: String, flag: Boolean, category: String) {

        val body:RequestBody = file.asRequestBody("image/*".toMediaType())
        disposables = disposables.plus(
            apiService.uploadFile(destUrl, body)
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<ResponseBody> {
                        logApiSuccess("requestPhoto")
                        updateApiStatus(ApiStatus.HAS_RESPONSE)
                        startIllusionAfterUpload(ref, fileId, flag, category)
                    },
                    Consumer<Throwable> {
                        onApiError("requestPhoto", it.message.toString())
                    }
                )
        )
    }

    private fun startIllusionAfterUpload(ref: ToolMenu, fileId: String, flag: Boolean, category: String) {
        // Without a token the chain stops here and reports no error, so status stays at
        // HAS_RESPONSE; startSwapWithPhoto behaves the same way.
        val token = requireToken() ?: return
        val applicationContext = app.applicationContext
        val rep = IllusionateFile(
            ref.filterType,
            fileId,
            category,
            token,
            applicationContext.packageName,
            flag
        )

        disposables = disposables.plus(
            apiService.runIllusionate(rep)
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<AnimateImage> {
                        logApiSuccess("startIllusion")
                        // The response body is not read; only the status changes.
                        updateApiStatus(ApiStatus.UPLOADED_FILE)
                    },
                    Consumer<Throwable> {
                        onApiError("startIllusion", applicationContext.getString(AppStrings.utils_error))
                    }
                )
        )
    }

    /**
     * Does the same upload as sendPhotoRequest, but on success it starts the swap with the photo's
     * input id and the given video id.
     */
    private fun sendVideoRequest(source: ToolMenu, inputVideoId: String, uploadUrl: String, file: File, photoInputId: String, flag: Boolean, category: String) {
        val mediaType = "image/*".toMediaType()
        val requestBody = file.asRequestBody(mediaType)

        this.disposables = this.disposables.plus(
            apiService.uploadFile(uploadUrl, requestBody)
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<ResponseBody> {
                        logApiSuccess("requestPhoto")
                        this.updateApiStatus(ApiStatus.HAS_RESPONSE)
                        startSwapWithPhoto(source, inputVideoId, photoInputId, flag, category)
                    },
                    Consumer<Throwable> {
                        onApiError("requestPhoto", it.message.toString())
                    }
                )
        )
    }

    private fun startSwapWithPhoto(source: ToolMenu, destId: String, photoInputId: String, flag: Boolean, category: String) {
        val authToken = this.requireToken() ?: return
        val appContext = this.app.applicationContext
        // Only the cosplay, monkey and portrait categories are sent as IMAGE; every other
        // category, cosplay_video included, sends a null media type.
        val mediaType = when (category) {
            "cosplay", "monkey", "portrait" -> "IMAGE"
            else -> null
        }

        val photo = MyPhoto(
            source.filterType,
            photoInputId,
            null,
            null,
            category,
            authToken,
            appContext.packageName,
            flag,
            mediaType
        )
        // Four categories carry the destination as dest_url and every other category as dest_id;
        // for example, cosplay_video sets dest_url but gets a null media type from the step above.
        when (category) {
            "cosplay" -> photo.dest_url = destId
            "portrait" -> photo.dest_url = destId
            "cosplay_video" -> photo.dest_url = destId
            "monkey" -> photo.dest_url = destId
            else -> photo.dest_id = destId
        }
        disposables = disposables.plus(
            apiService.runPhoto(photo)
                .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<AnimateImage>{
                        logApiSuccess("startSwap")
                        // Overwrites the id saved in uploadVideoSwap with the running job's output
                        // id.
                        jobOutput = it.output_id
                        updateApiStatus(ApiStatus.UPLOADED_FILE)
                    },
                    Consumer<Throwable>{
                        onApiError("startSwap", appContext.getString(AppStrings.utils_error))
                    }
                )
        )
    }

    /**
     * The companion's instance field holds the view model, and with it an Application, for as long
     * as the class is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    companion object {

        private var instance: SwapViewModel? = null

        @Synchronized
        fun getInstance(app: Application): SwapViewModel {
            if (instance == null) {
                instance = SwapViewModel(app)
            }
            return instance!!
        }
    }

    private fun saveThumbnail(media: EditableMedia, body: ResponseBody?) {
        // A null body leaves the media untouched.
        if (body != null) {

            val applicationContext = this.app.applicationContext
            // The body is saved as the media id plus .jpg under the Fav_Thumbnail subdirectory; a
            // null path returns before the media or the database is changed.
            val savedPath = MediaStorage.saveResponseBody(
                MediaStorage.getOrCreateSubDir(
                    applicationContext,
                    "Fav_Thumbnail"
                ),
                "${media.id}.jpg",
                body
            ) ?: return

            media.thumbnail = savedPath

            this.database.updateThumbnailByUrl(media)
        }
    }

    private fun saveVideoThumbnail(media: EditableMedia, body: ResponseBody) {

        val applicationContext = this.app.applicationContext
        val savedPath = MediaStorage.saveResponseBody(
            MediaStorage.getOrCreateSubDir(
                applicationContext,
                "Fav_Videos"
            ),
            "${media.id}.mp4",
            body
        ) ?: return

        // The saved path replaces thumbnail_video before the video and favourite rows are updated
        // from this media.
        media.thumbnail_video = savedPath

        this.database.updateVideoByUrl(media)
        this.database.updateFavByUrl(media)
    }


    fun deleteMedia(editableMedia: EditableMedia) {
        // Both paths must be set; a null one throws NullPointerException before anything changes.
        val videoUrl = editableMedia.thumbnail_video!!
        val thumbUrl = editableMedia.thumbnail!!
        val isFavorite = editableMedia.isFav
        // A media not marked favourite has its favourite row updated and both local files deleted.
        // For a favourite one, each path is passed to downloadVideo, and each body it returns is
        // saved into the Fav subdirectories, with the saved paths written back.
        if (!isFavorite) {
            this.database.updateFavByUrl(editableMedia)
            File(videoUrl).delete()
            File(thumbUrl).delete()
        } else {
            downloadVideo(videoUrl) {
                // A null body from the download skips the save for that file.
                saveVideoThumbnail(editableMedia, it ?: return@downloadVideo)
            }
            downloadVideo(thumbUrl) {
                saveThumbnail(editableMedia, it ?: return@downloadVideo)
            }
        }
    }

}

/*
 * Runs a lip sync job against the backend in up to three stages, each an Rx chain that runs on the
 * io scheduler and handles its result on the main thread. startZenreVel either submits at once or
 * has the video or image prepared first. runZenreVelFlow then asks for one or two upload slots
 * through operationBuilder, uploadSources sends the local files to those slot urls, and
 * submitZenreVel posts the job. The four Ref holders created in startZenreVel carry ids from one
 * stage to the next, and each stage adds its subscription to disposables and moves the API status
 * forward.
 */
package app.zenrevel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.galberio.Compressor
import app.galberio.UiHelper
import app.resid.FsStrings
import app.resid.ZenreVelPreparer
import com.galberio.model.AnimateImage
import com.galberio.model.ApiStatus
import com.galberio.model.ZenreVelFile
import com.galberio.model.ZenreVelFileType
import com.galberio.model.ToolMenu
import utils.AppStrings
import helpers.BaseApiHelper
import helpers.SchedulerPair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * getInstance hands out one shared instance, so every job shares the disposables, jobOutput and
 * status that this class writes.
 */
class ZenreVelViewModel(app: Application) : BaseApiHelper(app) {

    private val application = app

    @SuppressLint("StaticFieldLeak")
    companion object {

        private var instance: ZenreVelViewModel? = null


        /**
         * Synchronized, so two threads calling at once cannot each build an instance; only the
         * first caller's app is kept and later arguments are ignored.
         */
        @Synchronized
        fun getInstance(app: Application): ZenreVelViewModel {
            if (instance == null) {
                instance = ZenreVelViewModel(app)
            }
            return instance!!
        }
    }



    /**
     * Asks for upload slots for the files not yet on the server, and records each returned url and
     * input id in the shared holders according to which side was pre-uploaded. It then hands
     * everything to uploadSources.
     */
    private fun runZenreVelFlow(
        videoPreUploaded: Boolean, audioPreUploaded: Boolean,
        audioUrl: Ref.ObjectRef<String>, audioInputId: Ref.ObjectRef<String>,
        videoInputId: Ref.ObjectRef<String>,
        refVideoId: String, refAudioId: String,
        videoUrl: Ref.ObjectRef<String>, preview: Boolean,
        videoOrImageType: ZenreVelFileType, audioType: ZenreVelFileType, videoOrImageFile: String?
    ) {
        // A null or empty path from the preparer means preparation failed, so no request is made
        // and a toast is shown instead.
        if (!videoOrImageFile.isNullOrEmpty())
            disposables = (disposables +
                operationBuilder(
                    videoPreUploaded, audioPreUploaded, audioUrl, audioInputId
                )
                    .retryWhen(SchedulerPair(retryCount, timeoutMillis))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Here the single slot belongs to the audio, and the video keeps the id it
                        // was given because it is already on the server.
                        if (videoPreUploaded) {
                            audioUrl.element = it.url
                            audioInputId.element = it.input_id
                            videoInputId.element = refVideoId

                        } else if (audioPreUploaded) {
                            // The mirror case: the slot is for the video, and the audio id is
                            // reused as given.
                            audioInputId.element = refAudioId
                            videoInputId.element = it.input_id
                            videoUrl.element = it.url

                        } else {
                            // With both files local, operationBuilder has already stored the audio
                            // slot, so this emission is the second one, for the video.
                            videoInputId.element = it.input_id
                            videoUrl.element = it.url
                        }
                        logApiSuccess("uploadFile")
                        // This value comes from the slot response and is overwritten by the job
                        // response in submitZenreVel.
                        jobOutput = it.output_id
                        updateApiStatus(ApiStatus.WAITING_FOR_RESPONSE)
                        // refAudioId is passed as the audio file argument, which uploadSources
                        // opens as a File path.
                        uploadSources(
                            videoOrImageFile, refAudioId, audioInputId.element,
                            videoInputId.element, videoUrl.element, audioUrl.element, preview,
                            videoOrImageType, audioType
                        )
                    }, { onApiError("uploadPhoto", it.message) })
            )
        else {
            UiHelper.showToastResId(application.applicationContext, FsStrings.fs_compress_error)
        }

    }
    /**
     * Flow:
     * 1. prepare (compress) the video or image
     * 2. get preUpload data (url and input id) for each file that is not pre-uploaded
     * 3. upload those files to their urls; if one file is already pre-uploaded,
     *    only the other one is uploaded
     * 4. on API success, send the lip sync request with videoInputId, audioInputId,
     *    user token and package name
     */

    fun startZenreVel(
        videoOrImageId: String, audioId: String, preview: Boolean,
        videoOrImageType: ZenreVelFileType, audioType: ZenreVelFileType
    ) {
        logApiCallStarted()
        val audioUrl = Ref.ObjectRef<String>()
        val audioInputId = Ref.ObjectRef<String>()
        val videoInputId = Ref.ObjectRef<String>()
        val videoUrl = Ref.ObjectRef<String>()

        // The holders start as empty strings, so a value that no stage fills, such as audioUrl
        // when only the video needs a slot, is passed on as an empty string rather than null.
        audioUrl.element = ""
        audioInputId.element = ""
        videoInputId.element = ""
        videoUrl.element = ""

        // When the check passes, the given ids go straight to the job request and preparation and
        // upload are skipped.
        if (checkZenreVelInputs(videoOrImageType, audioType)) {
            submitZenreVel(audioId, videoOrImageId, preview, videoOrImageType, audioType)
        } else {
            val isVideoOrImage = videoOrImageType == ZenreVelFileType.L_VIDEO || videoOrImageType == ZenreVelFileType.L_IMG
            // For example, PRE_IMG with L_AUDIO sets videoPreUploaded, and L_VIDEO with PRE_AUDIO
            // sets audioPreUploaded. L_VIDEO with L_AUDIO sets neither, which leads to two slots
            // and two uploads.
            val isPreVideo = (videoOrImageType == ZenreVelFileType.PRE_VIDEO || videoOrImageType == ZenreVelFileType.PRE_IMG) && audioType == ZenreVelFileType.L_AUDIO
            val videoPreUploaded = isPreVideo
            val isAudio = isVideoOrImage && audioType == ZenreVelFileType.PRE_AUDIO
            val audioPreUploaded = isAudio
            val context: Context = application.applicationContext

            // runZenreVelFlow runs from the preparer's callback, so nothing is requested until
            // preparation reports a path.
            ZenreVelPreparer.prepare(context, videoOrImageId, videoOrImageType) { videoOrImageFile ->
                runZenreVelFlow(
                    videoPreUploaded = videoPreUploaded,
                    audioPreUploaded = audioPreUploaded,
                    audioUrl = audioUrl, audioInputId = audioInputId, videoInputId = videoInputId,
                    refVideoId = videoOrImageId, refAudioId = audioId, videoUrl = videoUrl,
                    preview = preview, videoOrImageType = videoOrImageType,
                    audioType = audioType, videoOrImageFile = videoOrImageFile
                )
            }
        }

    }
    /**
     * Returns an Observable that emits only the slot the subscriber in runZenreVelFlow should
     * record. When both files are local, it chains two preUpload calls and writes the first result
     * into the holders itself.
     */
    private fun operationBuilder(
        videoPreUploaded: Boolean, audioPreUploaded: Boolean,
        audioUrl: Ref.ObjectRef<String>, audioInputId: Ref.ObjectRef<String>
    ): Observable<AnimateImage> {
        if (videoPreUploaded) {
            return apiService.getPreUpload()

        } else if (audioPreUploaded) {
            return apiService.getPreUpload()
        } else {
            // neither file is pre-uploaded: the first preUpload is for the audio, the second for the video
            return apiService.getPreUpload()
                .concatMap {
                    // These writes happen inside the chain, so if retryWhen resubscribes, both
                    // slots are requested again and these holders are overwritten.
                    audioUrl.element = it.url
                    audioInputId.element = it.input_id
                    apiService.getPreUpload()
                }
        }
    }

    /**
     * Uploads the local files to their slot urls. Once the last upload succeeds, it removes
     * temporary files and submits the job with the ids gathered earlier.
     */
    fun uploadSources(
        inputVideoOrImageFile: String, audioFile: String, audioInputId: String,
        videoInputId: String, base_urlVideoOrImage: String, base_urlAudio: String, preview: Boolean,
        videoOrImageType: ZenreVelFileType, audioType: ZenreVelFileType
    ) {
        val videoRequestFile: RequestBody
        val audioRequestFile: RequestBody

        videoRequestFile = if (videoOrImageType == ZenreVelFileType.L_VIDEO)
            File(inputVideoOrImageFile).asRequestBody("video/*".toMediaTypeOrNull())
        else
            File(inputVideoOrImageFile).asRequestBody("image/*".toMediaTypeOrNull())

        audioRequestFile = File(audioFile).asRequestBody("audio/*".toMediaTypeOrNull())

        // These conditions repeat the videoPreUploaded and audioPreUploaded tests in startZenreVel
        // and must stay in step with them, or the wrong url gets the wrong file. When both files
        // are local, the video is uploaded before the audio.
        val opSeries: Observable<ResponseBody> =
            if ((videoOrImageType == ZenreVelFileType.PRE_VIDEO || videoOrImageType == ZenreVelFileType.PRE_IMG) && audioType == ZenreVelFileType.L_AUDIO)
                apiService.uploadFile(base_urlAudio, audioRequestFile)
            else if ((videoOrImageType == ZenreVelFileType.L_VIDEO || videoOrImageType == ZenreVelFileType.L_IMG) && audioType == ZenreVelFileType.PRE_AUDIO)
                apiService.uploadFile(base_urlVideoOrImage, videoRequestFile)
            else
                apiService.uploadFile(base_urlVideoOrImage, videoRequestFile).concatMap {
                    // concatMap starts the audio upload only after the video upload emits, and the
                    // subscriber below receives only the audio response.
                    apiService.uploadFile(
                        base_urlAudio,
                        audioRequestFile
                    )
                }

        // Temporary files are deleted only on success. On error they remain, and onApiError gets
        // the message, or the text "null" when the throwable has none.
        disposables = (disposables + opSeries
            .retryWhen(SchedulerPair(retryCount, timeoutMillis))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logApiSuccess("requestFile")
                updateApiStatus(ApiStatus.HAS_RESPONSE)
                Compressor.deleteTempFiles(application.applicationContext)
                submitZenreVel(
                    audioInputId, videoInputId, preview, videoOrImageType, audioType
                )
            }, { onApiError("requestFile", it.message.toString()) })
        )

    }

    /**
     * Posts the job that pairs the video or image, as input, with the audio, as destination; note
     * that the audio id comes first in the argument order.
     */
    fun submitZenreVel(
        audioInputId: String, videoInputId: String,
        preview: Boolean, videoOrImageType: ZenreVelFileType, audioType: ZenreVelFileType
    ) {
        // Without a token the method returns with no request, no status change and no error
        // report.
        val token = requireToken() ?: return

        val context = application.applicationContext
        // The app's package name is sent as the notification sender, and the preview flag sets the
        // watermark.
        val packageName = context.packageName

        var file = ZenreVelFile(
            app = ToolMenu.LIP_SYNC.filterType,
            input_id = videoInputId, input_type = videoOrImageType.fileType,
            dest_id = audioInputId, dest_type = audioType.fileType,
            input_category = videoOrImageType.category, dest_category = audioType.category,
            registration_token = token, notification_sender = packageName, watermark = preview
        )
        disposables = (disposables + apiService.runZenreVel(file)
            .retryWhen(SchedulerPair(retryCount, timeoutMillis)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The job's output id replaces the slot id stored earlier, and UPLOADED_FILE is
                // the last status this chain sets. A failure reports a generic localized message,
                // not the throwable's text.
                logApiSuccess("startZenreVel")
                jobOutput = it.output_id
                updateApiStatus(ApiStatus.UPLOADED_FILE)
            }, { onApiError("startZenreVel", context.getString(AppStrings.utils_error)) })
        )
    }

}

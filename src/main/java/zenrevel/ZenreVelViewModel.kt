/*
 * Backs the lip-sync screen. On creation it fetches the back-end voice list for LIP_SYNC into
 * results. It wraps VoiceRecorderHelper, which records and plays one output file, and tracks in
 * hasRecording whether that file exists. Starting a job first resets SwapViewModel, then hands the
 * media and voice to app.zenrevel.ZenreVelViewModel with file types derived from where the media
 * lives and whether the voice was recorded.
 */
package zenrevel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.galberio.AllowanceChecker
import app.swap.SwapViewModel
import app.voice.VoiceRecorderHelper
import app.zenrevel.ZenreVelViewModel as ZenreVelHelper
import com.galberio.model.EditableMedia
import com.galberio.model.MediaSource
import com.galberio.model.ToolMenu
import com.galberio.model.ZenreVelFileType
import java.io.File

/**
 * The lip-sync screen: the back-end's voices, the user's own recording (VoiceRecorderHelper) and
 * starting the job (app.zenrevel.ZenreVelViewModel uploads; the result arrives in SwapViewModel).
 */
class ZenreVelViewModel(app: Application) : AndroidViewModel(app) {
    private val helper = ZenreVelHelper.getInstance(app)
    private val recorder = VoiceRecorderHelper.obtain(app)
    private val results = MutableLiveData<List<EditableMedia>>()
    /**
     * Read once at creation. Only refreshState, also called by deleteRecording, updates it later;
     * stopRecording leaves it as it was.
     */
    private val hasRecording = MutableLiveData(File(recorder.getOutputPath()).exists())

    init {
        // postValue because the callback's thread isn't known; a null reply becomes an empty list.
        helper.getMediaList(ToolMenu.LIP_SYNC, MediaSource.API_AUDIO.category) { results.postValue(it ?: emptyList()) }
    }

    fun getResults(): LiveData<List<EditableMedia>> = results

    fun startRecording() = recorder.startRecording()

    fun stopRecording() = recorder.stopRecording()

    fun isRecording(): Boolean = recorder.isRecording()

    fun play() = recorder.replayRecording()

    fun pause() = recorder.stopPlayback()

    fun deleteRecording() {
        // The file has just been removed, so the flag is re-read at once.
        recorder.deleteRecording()
        refreshState()
    }

    /** Whether a recording is there to use. */
    fun refreshState() {
        // setValue, so this must be called on the main thread.
        hasRecording.value = File(recorder.getOutputPath()).exists()
    }

    /**
     * Stops playback before releasing the recorder.
     */
    fun release() {
        recorder.stopPlayback()
        recorder.releaseRecorder()
    }

    /** The voice sent when no listed voice is chosen: the user's recording. */
    fun getDefaultVoiceId(): String = recorder.getOutputPath()

    /** Whether today's free lip sync is still there (otherwise the ad check decides). */
    fun hasResult(): Boolean = AllowanceChecker.canZenreVel(getApplication(), 0)

    /**
     * Instance shortcut that calls start with this view model's application.
     */
    fun generateZenreVel(media: String, voice: String, isFileLocal: Boolean, isVideoFile: Boolean, recorded: Boolean) =
        start(getApplication(), media, voice, isFileLocal, isVideoFile, recorded)

    companion object {
        /** Starts a lip sync: a local or back-end picture/video with a recorded or back-end voice (watermarked: unpaid). */
        fun start(app: Application, media: String, voice: String, isFileLocal: Boolean, isVideoFile: Boolean, recorded: Boolean) {
            // SwapViewModel is cleared before the upload, since this job's result arrives there.
            SwapViewModel.getInstance(app).reset()
            // findFileType picks between local and back-end media and between picture and video;
            // findAudioType picks between a recorded voice and a listed one.
            ZenreVelHelper.getInstance(app).startZenreVel(
                media, voice, true,
                ZenreVelFileType.findFileType(isFileLocal, isVideoFile), ZenreVelFileType.findAudioType(recorded)
            )
        }
    }
}

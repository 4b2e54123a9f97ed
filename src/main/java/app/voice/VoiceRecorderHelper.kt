/*
 * Records microphone audio to one fixed 3GP file in the app's external music directory and plays
 * it back on a loop. obtain returns one shared instance that keeps the Context it was first
 * created with; later calls ignore the context they pass. startRecording creates a recorder, and
 * stopRecording or releaseRecorder release it. playRecording reuses or creates a player, which
 * stopPlayback releases only while it is playing. Each recording overwrites the same file, and
 * deleteRecording removes it.
 */
package app.voice

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.galberio.UiHelper
import app.resid.FsStrings
import utils.AppStrings
import java.io.File
import java.io.IOException

class VoiceRecorderHelper(private val context: Context) {

    companion object Instances {
        @SuppressLint("StaticFieldLeak")
        private var instance: VoiceRecorderHelper? = null

        @Synchronized
        fun obtain(context: Context): VoiceRecorderHelper {
            if (instance == null) {
                instance = VoiceRecorderHelper(context)
            }
            return instance!!
        }
    }

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var isRecording = false

    private val outputPath: String =
        context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + "/temp_lip_sync_recording.3gp"

    fun deleteRecording() {
        File(outputPath).delete()
    }

    fun getOutputPath(): String {
        return outputPath
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    fun isRecording(): Boolean {
        return isRecording
    }

    fun releaseRecorder() {
        recorder?.release()
        recorder = null
        isRecording = false
    }

    /**
     * Stopping first means playRecording starts from a fresh player whenever the old one was still
     * playing.
     */
    fun replayRecording() {
        stopPlayback()
        playRecording()
    }

    fun playRecording() {
        if (player == null) {
            player = MediaPlayer()
        }
        try {
            player!!.setDataSource(context, Uri.parse(outputPath))
            player!!.prepare()  // Hazırlayın
            player!!.start()     // Başlatın
        } catch (e: Exception) {
            Log.e("VoiceRecorderHelper_", "playRecording: $e")
        }
        player!!.setOnErrorListener { mp, what, extra ->
            Log.e("VoiceRecorderHelper_", "playRecording: $what")
            false
        }
        // Looping is set after start, so playback repeats until stopPlayback stops it.
        player!!.isLooping = true
    }

    fun startRecording() {
        // Initialize MediaRecorder
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(outputPath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            try {
                prepare()
                start()
                // isRecording becomes true only once start succeeds.
                isRecording = true
            } catch (e: Exception) {
                e.printStackTrace()
                UiHelper.showToastResId(context, AppStrings.utils_something_went_wrong)
            }
        }
    }

    fun stopPlayback() {
        if (isPlaying()) {
            player?.stop()
            player?.release()
            player = null
        }
    }

    fun stopRecording() {
        try {
            recorder?.apply {
                stop()  // Stop the recording
                release()  // Release resources
            }
            recorder = null
            isRecording = false
        } catch (e: RuntimeException) {
            e.printStackTrace()
            releaseRecorder()
            UiHelper.showToastResId(context, FsStrings.fs_error_at_least_one_sec)
        }
    }
}

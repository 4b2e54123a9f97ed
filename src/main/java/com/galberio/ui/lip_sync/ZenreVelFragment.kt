/*
 * Lets the user record a voice clip or pick a listed voice, then submit it with a picture or video
 * to produce a lip-synced result. The navigation arguments give the media URL and duration when
 * the fragment is created, and that duration sets the longest allowed recording. While recording,
 * a countdown timer and a chronometer run together, and either the timer finishing or a second tap
 * stops recording and shows the playback controls. The recordingVoice flag is shared by the click
 * handlers and decides whether submission uses the recording or the adapter's selected voice.
 */
package com.galberio.ui.lip_sync

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.AudioPreviewAdapter
import app.galberio.MediaStorage
import app.galberio.UiHelper
import app.galberio.ViewBindings
import app.resid.DrawableRes
import app.resid.FsStrings
import app.resid.IdRes
import app.ui.binding.ZenreVelFragmentBinding
import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import utils.ActivityChecker
import utils.PermissionUtils
import zenrevel.args.ZenreVelFragmentArgs
import zenrevel.ZenreVelViewModel
import java.util.concurrent.TimeUnit

class ZenreVelFragment : BaseFragment(), AudioPreviewAdapter.PreviewClickListener, View.OnClickListener {

    private var _binding: ZenreVelFragmentBinding? = null
    private val viewModel by viewModels<ZenreVelViewModel>()
    private val sharedMediaViewModel: ZenreVelFragmentArgs by navArgs()
    private lateinit var timer: CountDownTimer
    private lateinit var formattedVideoDuration: String
    /**
     * Holds the recording limit in milliseconds. It is overwritten in onCreate, before initTimer
     * reads it.
     */
    private var videoDurationMillis = TimeUnit.SECONDS.toMillis(10)

    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding: ZenreVelFragmentBinding get() = _binding!!

    private val adapter: AudioPreviewAdapter = AudioPreviewAdapter()
    /**
     * Set when a recording starts. It is cleared on delete or when a list voice is picked, and it
     * is passed to generateZenreVel.
     */
    private var recordingVoice = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing duration (a picture's) falls back to 7 seconds, in the unit read below
        val duration =
            if (sharedMediaViewModel.videoDuration == 0L) (if (sharedMediaViewModel.isFileLocal) 7000L else 7L) else sharedMediaViewModel.videoDuration
        formattedVideoDuration =
            MediaStorage.formatDuration(duration, sharedMediaViewModel.isFileLocal)
        // Local durations are already in milliseconds, and others are in seconds. For example, a
        // remote 12 becomes 12000 ms and a local 0 becomes 7000 ms.
        videoDurationMillis = if (sharedMediaViewModel.isFileLocal) duration else
            TimeUnit.SECONDS.toMillis(duration)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ZenreVelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.videoPreview.start()
    }

    override fun onStop() {
        super.onStop()
        // Releases the view model, video, preview player and any ongoing recording together, so
        // nothing keeps playing or recording in the background.
        viewModel.release()
        binding.videoPreview.pause()
        adapter.releasePlayer()
        stopRecording()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVoices.adapter = adapter
        adapter.setListener(this)
        showPreview(sharedMediaViewModel.isVideoFile)
        // Must run before any recording starts, because toggleRecording and stopRecording use the
        // lateinit timer.
        initTimer()

        viewModel.getResults().observe(viewLifecycleOwner) { results: List<EditableMedia> ->
            adapter.submitList(results)
        }

        binding.seeAll.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)
        binding.btnZenreVel.setOnClickListener(this)
        binding.toolbarInclude.btnPlay.setOnClickListener(this)
        binding.toolbarInclude.btnPause.setOnClickListener(this)
        binding.toolbarInclude.btnDelete.setOnClickListener(this)
        setHasOptionsMenu(false)
    }

    private fun initTimer() {
        binding.txtTitle.text = " / $formattedVideoDuration"
        // The extra 1000 ms lets the last full second of the clip be recorded before onFinish
        // fires. For example, a 7000 ms clip gives an 8000 ms countdown.
        timer = object : CountDownTimer(videoDurationMillis + 1000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            // Ends the recording at the limit with the same view updates as stopRecording, but
            // without its active-state check.
            override fun onFinish() {
                viewModel.stopRecording()
                setControlsVisible(true)
                cancel()
                binding.chronometer.stop()
                binding.btnStart.setImageResource(DrawableRes.fs_lip_btn_voice_record_untapped)
            }
        }
    }

    private fun showPreview(isVideoFile: Boolean) {
        if (isVideoFile) {
            // A video without a URL cannot be previewed, so the user gets an error toast and the
            // fragment navigates back.
            val videoPath = sharedMediaViewModel.url ?: run {
                UiHelper.showToastResId(activity, FsStrings.fs_select_video_error)
                findNavController().navigateUp()
                return
            }
            binding.videoPreview.setVideoPath(videoPath)
            binding.videoPreview.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
            }
            binding.imagePreview.visibility = View.GONE
        } else {
            ViewBindings.loadImageUrl(binding.imagePreview, sharedMediaViewModel.url)
            binding.videoPreview.visibility = View.GONE
        }
    }

    override fun onMediaSelected(media: EditableMedia?) {
        // The generate button is shown only while a voice is selected. Clearing recordingVoice
        // makes the selected list voice win over any earlier recording.
        binding.btnZenreVel.visibility = if (media != null) View.VISIBLE else View.GONE
        recordingVoice = false
        getGalbeRioActivity()?.runAfterAds(null)
    }

    override fun onClick(v: View) {
        if (v.id == IdRes.seeAll) {
            val direction = ZenreVelFragmentDirections.actionZenreVelFragmentToAllVoiceDialog(
                sharedMediaViewModel.selectedMedia, sharedMediaViewModel.isVideoFile
            ).setFileLocal(sharedMediaViewModel.isFileLocal)
            // Stops voice preview playback before leaving for the full voice list.
            adapter.releasePlayer()
            navigateSafely(IdRes.zenreVelFragment, direction);
        } else if (v.id == IdRes.btnVoiceRecord) {
            // toggleRecording runs through PermissionUtils with the RECORD_AUDIO permission.
            PermissionUtils.requestPermission(
                activity, this::toggleRecording, "android.permission.RECORD_AUDIO"
            )
        } else if (v.id == IdRes.btnZenreVel) {
            val voiceUrlDefault = viewModel.getDefaultVoiceId()
            val currentList = adapter.currentList
            // The adapter's selected voice is used only when the list has entries and no recording
            // was made. Otherwise the view model's default voice id is sent.
            val voiceUrl =
                if (!currentList.isNullOrEmpty() && !recordingVoice) adapter.getSelectedMedia()!!.id
                else voiceUrlDefault
            // When a result already exists, submission happens right away and ads follow.
            // Otherwise submission waits for checkAdAllowed and is dropped if it returns false.
            if (viewModel.hasResult()) {
                submitRecording(voiceUrl)
                getGalbeRioActivity()?.runAfterAds(null)
            } else {
                getGalbeRioActivity()?.checkAdAllowed { allow ->
                    if (allow) submitRecording(voiceUrl)
                }
            }
        } else if (v.id == IdRes.btnPlay) {
            viewModel.play()
        } else if (v.id == IdRes.btnPause) {
            viewModel.pause()
        } else if (v.id == IdRes.btnDelete) {
            // Playback is paused before the recording is deleted, so the player is not left on a
            // removed clip.
            viewModel.pause()
            viewModel.deleteRecording()
            setControlsVisible(false)
            // Clearing the flag makes the next submission use a list voice again.
            recordingVoice = false
        }
    }

    private fun toggleRecording() {
        if (viewModel.isRecording()) {
            stopRecording()
        } else {
            // Resetting the base makes the chronometer count from zero for each new recording.
            binding.chronometer.base = SystemClock.elapsedRealtime()
            viewModel.startRecording()
            binding.chronometer.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.VISIBLE
            binding.chronometer.start()
            binding.btnStart.setImageResource(DrawableRes.fs_lip_btn_voice_record_tapping)
            // Stops any voice preview so it does not overlap the microphone input.
            adapter.releasePlayer()
            // Starts the countdown that stops recording at the clip length.
            timer.start()
            recordingVoice = true
        }
    }

    private fun submitRecording(voiceUrl: String) {
        viewModel.generateZenreVel(
            sharedMediaViewModel.selectedMedia,
            voiceUrl,
            sharedMediaViewModel.isFileLocal,
            sharedMediaViewModel.isVideoFile,
            recordingVoice
        )
        // Halts recording playback and voice previews before navigating to the result screen for
        // ToolMenu.LIP_SYNC.
        viewModel.pause()
        adapter.releasePlayer()
        val direction = ZenreVelFragmentDirections.actionZenreVelFragmentToResultFragment(
            ToolMenu.LIP_SYNC
        )
        navigateSafely(IdRes.zenreVelFragment, direction)
    }

    private fun stopRecording() {
        // The view model and timer are always stopped, even from onStop. Views are touched only
        // while ActivityChecker reports the fragment active.
        viewModel.stopRecording()
        timer.cancel()
        if (ActivityChecker.isActive(this)) {
            binding.chronometer.stop()
            binding.btnStart.setImageResource(DrawableRes.fs_lip_btn_voice_record_untapped)
            setControlsVisible(true)
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        if (ActivityChecker.isActive(this)) {
            // Asks the view model to refresh its state before the audio controls, generate button,
            // chronometer and title are shown or hidden together.
            viewModel.refreshState()
            val visibility = if (visible) View.VISIBLE else View.GONE
            binding.layAudio.visibility = visibility
            binding.btnZenreVel.visibility = visibility
            binding.chronometer.visibility = visibility
            binding.txtTitle.visibility = visibility
        }
    }
}

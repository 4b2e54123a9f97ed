/*
 * Shows the file named by the navigation path argument above a selectable media list, lets the
 * user toggle the music stream volume, and on the primary button sends the chosen media to the
 * preview view model and opens the result screen. The list is filled from the view model's media
 * observer for the animate tool menu. The binding exists only between onCreateView and
 * onDestroyView. The view model is released only in onDestroy. Mute state lives in fields, so it
 * outlives a rebuilt view.
 */
package com.galberio.ui.animate

import app.adapter.SelectableMediaAdapter
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentAnimateBinding
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import app.resid.DrawableRes
import app.resid.FsStrings
import app.resid.IdRes
import app.galberio.UiHelper
import app.preview.AnimateArgs
import app.preview.PreviewViewModel
import java.io.File

class AnimateFragment : BaseFragment() {
    private var binding: FragmentAnimateBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is non-null only
     * between those two calls.
     */
    private val requireBinding: FragmentAnimateBinding
        get() = binding!!
    private val toolMenu = ToolMenu.ANIMATE_IMAGE
    private val navArgs by navArgs<AnimateArgs>()
    private val viewModel by viewModels<PreviewViewModel>()

    /**
     * These are fields rather than view state, so after a view rebuild on the back stack
     * onViewCreated reuses them to restore the icon and the level to return to.
     */
    private var muted: Boolean = false
    private var unmutedVolume: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAnimateBinding.inflate(inflater, container, false)
        requireBinding.lifecycleOwner = this
        requireBinding.viewModel = viewModel
        requireBinding.file = File(navArgs.path)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the view model's work outlives view
        // recreation and ends only with the fragment.
        viewModel.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectableAdapter = SelectableMediaAdapter()
        requireBinding.voiceList.adapter = selectableAdapter
        // load media list
        viewModel.observeMedia(toolMenu) { medias -> selectableAdapter.submitList(medias) }
        // volume control
        val audioManager = requireContext().getSystemService<AudioManager>()
        // Read when the view is created unless muted, this is the stream's current volume, not its
        // maximum; unmuting restores this level.
        val streamMaxVolume =
            if (muted) unmutedVolume else (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).also { unmutedVolume = it }
        requireBinding.secondaryButton.setBackgroundResource(if (muted) DrawableRes.fs_volume_off else DrawableRes.volume_selector)
        requireBinding.secondaryButton.setOnClickListener {
            muted = !muted
            requireBinding.secondaryButton.setBackgroundResource(if (muted) DrawableRes.fs_volume_off else DrawableRes.volume_selector)
            // Example: volume 7 at view creation; the first click sets 0, the second sets 7 again.
            // Flags 0 shows no system volume UI.
            val volume = if (muted) 0 else streamMaxVolume
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        }
        requireBinding.primaryButton.setOnClickListener {
            logEvent("animate_now_clicked")
            startAnimation(selectableAdapter)
        }
    }

    private fun startAnimation(adapter: SelectableMediaAdapter) {
        // A null or empty list means nothing can be chosen yet, so the user is told to wait and
        // nothing is submitted.
        if (adapter.currentList.isNullOrEmpty()) {
            UiHelper.showToastResId(activity, FsStrings.fs_error_wait_for_loading)
            return
        }
        val media = adapter.getSelectedMedia()
        // When unlocked, navigation happens at once and the activity then runs ads with no
        // callback. Otherwise navigation waits for the ad check's callback and is skipped unless
        // it reports true.
        if (viewModel.isUnlocked()) {
            navigateToResult(media)
            getGalbeRioActivity()?.runAfterAds(null)
        } else {
            getGalbeRioActivity()?.checkAdAllowed { isConfirmed ->
                if (isConfirmed) {
                    navigateToResult(media)
                }
            }
        }
    }

    private fun navigateToResult(media: EditableMedia?) {
        // A null selection submits nothing and stays on this screen.
        media?.let {
            // The same tool menu goes to the view model and to the result destination, and the
            // submit happens before the navigation.
            viewModel.submit(toolMenu, File(navArgs.path), media.id)
            val direction = AnimateFragmentDirections.actionToResultFragment(toolMenu)
            navigateSafely(IdRes.animateFragment, direction)
        }
    }
}

/*
 * Plays a tutorial video bundled as a raw resource, and its button opens the image picker with the
 * tool menu it received as a navigation argument. The video path is set in onViewCreated. Playback
 * starts in every onResume and pauses in onStop, so it continues when the screen comes back. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.galberio.ui.animate.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.binding.AnimateTutorialBinding
import com.galberio.ui.base.BaseFragment
import app.resid.IdRes
import resid.RawRes
import tutorial.AnimateTutorialArgs

class AnimateTutorialFragment : BaseFragment() {
    private var binding: AnimateTutorialBinding? = null
    private val requireBinding: AnimateTutorialBinding
        get() = binding!!
    private val navArgs by navArgs<AnimateTutorialArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnimateTutorialBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, always after onViewCreated has set the video path.
        requireBinding.videoView.start()
    }

    override fun onStop() {
        super.onStop()
        requireBinding.videoView.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.button.setOnClickListener {
            // The received tool menu is passed on unchanged to the picker.
            val direction = AnimateTutorialFragmentDirections.actionToImagePicker(navArgs.toolMenu)
            navigateSafely(IdRes.animateTutorialFragment, direction)
        }
        // An android.resource URI names a raw resource by the app's package name and its resource
        // id.
        val uri = "android.resource://${view.context.packageName}/${RawRes.fs_animate_tutorial}"
        requireBinding.videoView.setVideoPath(uri)
    }
}

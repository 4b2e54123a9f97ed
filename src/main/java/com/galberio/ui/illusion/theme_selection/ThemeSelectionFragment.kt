/*
 * Shows the image named in the navigation arguments next to a list of themes, lets the user pick
 * one, then saves the pick and moves to the result screen. Themes flow from the view model's
 * LiveData into the adapter. The adapter's selected-prompt LiveData sets the confirm button's
 * alpha and fills the cached selectedPrompt field. On confirm, submitSelection runs at once if the
 * license was accepted; otherwise it runs only after the activity's ad check allows it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.galberio.ui.illusion.theme_selection

import themes.ThemeSelectionFragmentArgs
import themes.ThemeSelectionViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.adapter.IllusionAdapter
import app.resid.FsStrings
import app.resid.IdRes
import app.ui.binding.ThemeSelectionBinding
import app.util.ModelHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.IllusionPrompt
import com.galberio.ui.base.BaseFragment
import config.RemoteConfig

class ThemeSelectionFragment : BaseFragment() {
    private val viewModel: ThemeSelectionViewModel by viewModels()

    private var _binding: ThemeSelectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle callbacks
     * may use it.
     */
    private val binding get() = _binding!!

    private val adapter = IllusionAdapter()

    /**
     * Stays null when the fragment has no arguments; the preview then loads nothing and
     * submitSelection falls through to the toast.
     */
    private var args: ThemeSelectionFragmentArgs? = null

    private var selectedPrompt: IllusionPrompt? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ThemeSelectionBinding.inflate(inflater, container, false)

        arguments?.let {
            args = ThemeSelectionFragmentArgs.fromBundle(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the bottom banner is requested again each time the screen
        // returns to the foreground.
        activity?.let {
            (it as GalbeRioActivity).getConfigure()?.showBottom(it, binding.bottomBanner)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includedToolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.previewRight.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            if (viewModel.hasLicenseAccepted()) {
                submitSelection()
            } else {
                getGalbeRioActivity()?.checkAdAllowed { isAllow ->
                    context?.let {
                        val isAdFree = RemoteConfig.get(it).isAdFree()
                        // Both conditions must hold; if the check denies or remote config reports
                        // ad-free, the tap does nothing.
                        if (isAllow && !isAdFree) {
                            submitSelection()
                        }
                    }
                }
            }
        }

        binding.previewLeft.setOnClickListener {
            Toast.makeText(
                context,
                getString(FsStrings.ill_theme_selection_alert_choose),
                Toast.LENGTH_SHORT
            ).show()
        }

        // With both caches skipped, each load reads the file again.
        Glide.with(this)
            .load(args?.file)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.previewLeft)

        binding.mediaList.adapter = adapter

        viewModel.themes.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setPrompts(ModelHolder.toList(it))
            }
        }
        adapter.selectedPrompt.observe(viewLifecycleOwner) {
            binding.confirmButton.alpha = if (it != null) 1f else 0.5f
            selectedPrompt = it
        }
        // Clearing the selection starts the button dimmed at 0.5 with no prompt, including when
        // the view is recreated.
        adapter.selectedPrompt.value = null
    }

    fun submitSelection() {
        if (activity == null) {
            return
        }
        args?.let {
            selectedPrompt?.let { selectedPrompt ->
                binding.confirmButton.isEnabled = false
                binding.confirmButton.alpha = 0.7f
                viewModel.saveSelection(it.file, selectedPrompt)
                val action =
                    ThemeSelectionFragmentDirections.actionThemeSelectionFragmentToIllusionResultFragment(
                        it.file,
                        selectedPrompt.prompt,
                        selectedPrompt.negativePrompt
                    )
                // Navigation waits until the fullscreen ad finishes, and passes this screen's
                // destination id to navigateSafely.
                getGalbeRioActivity()?.runAfterFullscreenAd {
                    navigateSafely(IdRes.themeSelectionFragment, action)
                }
                return
            }
        }
        // Reached when either args or selectedPrompt is null.
        Toast.makeText(
            context,
            getString(FsStrings.ill_theme_selection_alert_choose),
            Toast.LENGTH_SHORT
        ).show()
    }
}

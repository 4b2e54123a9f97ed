/*
 * Lets the user pick a video or image for lip sync and then navigates on with the chosen item. Two
 * tab rows (media type and source) together map to one of four MediaSource values in
 * resolveMediaSource. Each tab change re-resolves that value and passes it to the view model,
 * whose mediaItems LiveData fills the adapter. On a click, a gallery item is first copied to a
 * temp file, and its path and flags go into the navigation arguments. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.galberio.ui.lip_sync.choose_media

import app.adapter.MediaPickerAdapter
import app.adapter.MediaPickerAdapter.MediaPickerListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.galberio.model.EditableMedia
import com.galberio.model.MediaSource
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import utils.AppStrings
import app.ui.binding.ChooseMediaBinding
import app.resid.FsStrings
import app.resid.IdRes
import app.resid.MenuRes
import app.galberio.MediaStorage
import app.galberio.UiHelper
import viewmodel.ChooseMediaViewModel

class ChooseMediaFragment : BaseFragment(), MediaPickerListener {

    private val viewModel by viewModels<ChooseMediaViewModel>()
    private var _binding: ChooseMediaBinding? = null
    /**
     * Throws if read outside the view lifecycle, so only view callbacks and tab or click handlers
     * may use it.
     */
    private val binding get() = _binding!!
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This menu holds the camera button handled below; it is enabled only while the Images
        // sub-tab is selected.
        inflater.inflate(MenuRes.fs_choose_media_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            IdRes.btnCam -> {
                navigateToImagePicker()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToImagePicker() {
        val action = ChooseMediaFragmentDirections.actionChooseMediaFragmentToImagePicker(ToolMenu.LIP_SYNC)
        navigateSafely(IdRes.chooseMediaFragment, action)
    }

    private val adapter = MediaPickerAdapter()
    /**
     * Reads both tab positions at call time. For example, sub-tab 1 with main tab 1 matches no
     * branch and falls to GALLERY_IMAGE. Any other pair, including -1 when nothing is selected,
     * also lands there.
     */
    private fun resolveMediaSource(): MediaSource {
        val selectedSubTab = binding.tabLayoutSecondary.selectedTabPosition // 0 = Videos, 1 = Images
        val selectedMainTab = binding.tabLayout.selectedTabPosition         // 0 = Trending, 1 = Gallery

        return when {
            selectedSubTab == 0 && selectedMainTab == 0 -> MediaSource.API_VIDEO
            selectedSubTab == 0 && selectedMainTab == 1 -> MediaSource.GALLERY_VIDEO
            selectedSubTab == 1 && selectedMainTab == 0 -> MediaSource.API_IMAGE
            else -> MediaSource.GALLERY_IMAGE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChooseMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Observes with the view lifecycle so the adapter is not updated after the view is
        // destroyed.
        viewModel.mediaItems.observe(viewLifecycleOwner, this@ChooseMediaFragment::submitList)
        adapter.setItemClickListener(this@ChooseMediaFragment)
        // The order tabs are added fixes their positions, which resolveMediaSource relies on:
        // Videos is 0, Images is 1.
        binding.tabLayoutSecondary.addTab(
            binding.tabLayoutSecondary.newTab().setText(
                getString(
                    FsStrings.fs_videos
                )
            )
        )
        binding.tabLayoutSecondary.addTab(
            binding.tabLayoutSecondary.newTab().setText(
                getString(
                    FsStrings.fs_gallery_images
                )
            )
        )
        // Trending must be position 0 and Gallery position 1 for the source mapping to hold.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(FsStrings.fs_trending)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(FsStrings.fs_gallery)))
        // Listeners are attached after the tabs exist, so selecting the first tab on add does not
        // trigger them.
        binding.tabLayoutSecondary.addOnTabSelectedListener(typeTabListener)
        binding.tabLayout.addOnTabSelectedListener(sourceTabListener)
        // Loads the initial list explicitly, matching the default selection of position 0 in both
        // rows.
        viewModel.selectSource(MediaSource.API_VIDEO)
    }

    /**
     * Null emissions are ignored, and the adapter keeps its current items.
     */
    private fun submitList(list: List<EditableMedia>?) {
        list?.let {
            adapter.setItems(it)
        }
    }

    private val typeTabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val source = resolveMediaSource()
            viewModel.selectSource(source)
            val selectedSubTab = binding.tabLayoutSecondary.selectedTabPosition
            // The camera menu appears only for images.
            setHasOptionsMenu(selectedSubTab == 1)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    private val sourceTabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val source = resolveMediaSource()
            // The empty view is shown for gallery sources and hidden for API ones. Only main-tab
            // changes update it.
            val isEmptyViewVisible = (source == MediaSource.GALLERY_IMAGE || source == MediaSource.GALLERY_VIDEO)
            binding.emptyView.isVisible = isEmptyViewVisible
            viewModel.selectSource(source)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }


    /**
     * The source is taken from the tabs as they are at click time, not from when the list was
     * loaded.
     */
    override fun onItemClicked(media: EditableMedia?) {
        val source = resolveMediaSource()
        val isVideoMedia = source == MediaSource.GALLERY_VIDEO || source == MediaSource.API_VIDEO // true for video types
        val isFileLocal = source == MediaSource.GALLERY_VIDEO || source == MediaSource.GALLERY_IMAGE // true for gallery types
        if (media != null) {
            if (activity == null) return
            var filePath = media.id
            var editableMedia: EditableMedia = media
            // For gallery items the id is passed to the copy as the URI. The item is then rebuilt
            // with the temp path as its id and url, keeping its duration.
            if (source == MediaSource.GALLERY_VIDEO || source == MediaSource.GALLERY_IMAGE) {
                val fileType = if (isVideoMedia) "mp4" else "jpeg"
                val cachedFilePath = MediaStorage.copyUriToTempFile(requireActivity(), fileType, media.id)
                // A null path from the copy becomes empty here, so the check below shows the error.
                filePath = cachedFilePath ?: ""
                editableMedia = EditableMedia(filePath, filePath, media.video_duration, filePath, filePath, toolMenu = ToolMenu.LIP_SYNC)
            }
            // An empty path shows an error toast and stops, so nothing is navigated.
            if (filePath.isNullOrEmpty()) {
                UiHelper.showToastResId(activity, AppStrings.utils_error)
                return
            }
            // API items pass their own id and url unchanged. The duration is widened to Long for
            // the argument.
            val action = ChooseMediaFragmentDirections.actionChooseMediaFragmentToZenreVelFragment(editableMedia.id, editableMedia.url)
                .setVideoFile(isVideoMedia)
                .setVideoDuration(editableMedia.video_duration.toLong())
                .setFileLocal(isFileLocal)
            // Navigation waits for the runAfterAds callback. If the activity lookup gives null,
            // nothing happens.
            getGalbeRioActivity()?.runAfterAds {
                navigateSafely(IdRes.chooseMediaFragment, action)
            }
        }
    }
}

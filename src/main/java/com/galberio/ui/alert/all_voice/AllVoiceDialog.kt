/*
 * Lists voices from AllVoiceViewModel in an audio preview adapter. Once one is picked, it starts
 * generation and opens the result screen for ToolMenu.LIP_SYNC. Voices arrive through LiveData
 * tied to the view's lifecycle, and picking one sets mediaSelected through the adapter callback.
 * The select button sends premium users straight to navigateToResult, while others first go
 * through the activity's ad check. The adapter's player is released before leaving and on dismiss.
 */
package com.galberio.ui.alert.all_voice

import app.adapter.AudioPreviewAdapter

import allvoice.AllVoiceDialogArgs
import allvoice.AllVoiceViewModel

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseBottomSheetDialogFragment

import app.ui.binding.DialogAllVoiceBinding

import galberio.R

import app.galberio.UiHelper

class AllVoiceDialog : BaseBottomSheetDialogFragment(), AudioPreviewAdapter.PreviewClickListener {
    private var _binding: DialogAllVoiceBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val args by navArgs<AllVoiceDialogArgs>()
    private val allVoiceViewModel by viewModels<AllVoiceViewModel>()
    private val mediaAdapter = AudioPreviewAdapter()
    /**
     * Set by onMediaSelected and never cleared in this class; navigateToResult refuses to proceed
     * until it is true.
     */
    private var mediaSelected = false

    private fun submitMediaList(list: List<EditableMedia>) {
        mediaAdapter.submitList(list)
    }

    private fun onGenerateClick(view: View) {
        // getSelectedMedia yields one item or null, so this list holds zero or one entry; with no
        // selection it is empty and the toast is shown.
        val selectedAudios = listOfNotNull(mediaAdapter.getSelectedMedia())
        if (selectedAudios.isNullOrEmpty()) {
            UiHelper.showToastResId(activity, R.string.fs_error_no_selected_media)
            return
        }
        // Premium users skip the ad check, and runAfterAds is called only after navigation has
        // been requested.
        if (allVoiceViewModel.isPremium()) {
            navigateToResult()
            getGalbeRioActivity()?.runAfterAds(null)
        } else {
            // Check if the ad is allowed; then start the flow
            getGalbeRioActivity()?.checkAdAllowed { isAllowed -> onSelectionConfirmed(isAllowed) }
        }
    }

    /**
     * Navigates to the result once the ad check allows it
     */
    private fun onSelectionConfirmed(isAllowed: Boolean) {
        if (isAllowed) {
            navigateToResult()
        }
    }

    private fun navigateToResult() {
        if (mediaSelected) {
            // The !! relies on the adapter still holding the selection whose callback set
            // mediaSelected.
            val selectedMedia = mediaAdapter.getSelectedMedia()!!
            val action = AllVoiceDialogDirections.actionAllVoiceDialogToResultFragment(ToolMenu.LIP_SYNC)

            // Stops preview playback before generation starts and the dialog is left.
            mediaAdapter.releasePlayer()
            allVoiceViewModel.generateZenreVel(
                args.selectedMedia,
                selectedMedia.id,
                args.sourceId,
                args.videoId
            )
            navigateIfAtDestination(R.id.allVoiceDialog, action)
        } else {
            UiHelper.showToastResId(activity, R.string.fs_error_no_selected_media)
        }
    }

    override fun onMediaSelected(media: EditableMedia?) {
        mediaSelected = true
        getGalbeRioActivity()?.runAfterAds(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAllVoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        mediaAdapter.releasePlayer()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.audioList.adapter = mediaAdapter
        mediaAdapter.setListener(this)

        allVoiceViewModel.getVoices().observe(viewLifecycleOwner) { items ->
            submitMediaList(items)
        }

        binding.selectButton.setOnClickListener { onGenerateClick(it) }
    }
}

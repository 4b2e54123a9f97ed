/*
 * Offers camera and gallery as image sources for the tool given in the navigation args, then
 * forwards the chosen image to the next screen. Camera goes straight to the camera fragment.
 * Gallery first requests storage permission, then opens a system image picker; the picked image is
 * copied into the app's image directory and opened in the preview fragment. For LIP_SYNC the
 * choice is skipped and the camera opens at once.
 */
package com.galberio.ui.alert.source

import app.adapter.MediaAdapter as SourceAdapter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.galberio.model.MediaSource
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseDialog

import app.ui.binding.SourceDialogBinding as DialogSourceBinding

import galberio.R

import utils.PermissionUtils as PermissionHelper
import helper.UriHelper

import java.io.File
import java.io.FileOutputStream

import source.SourceDialogArgs
import app.source.SourceDialogViewModel as SourceViewModel

import util.AppPreferences
import util.FileHelper

class SourceDialog : BaseDialog(), SourceAdapter.OnMediaSelectedListener {

    private var _binding: DialogSourceBinding? = null
    private val binding get() = _binding!!
    private val args by navArgs<SourceDialogArgs>()
    private lateinit var sourceViewModel: SourceViewModel

    /**
     * Registered at construction time, since the Activity Result API requires registration before
     * the fragment is started; the callback receives null when the user cancels the picker.
     */
    private val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onImagePicked(uri)
        }

    private fun onImagePicked(uri: Uri?) {
        uri ?: return
        activity?.let { context ->
            try {
                val inputStream = context.contentResolver?.openInputStream(uri)
                val directory = FileHelper.getImageDir(context)

                val extension = UriHelper.getExtension(context, uri)
                // Names the copy by current time and source extension, for example time 12345 and
                // extension png give 12345.png.
                val fileName = "${System.currentTimeMillis()}.$extension"
                val photoFile = File(directory, fileName)
                val fileOut = FileOutputStream(photoFile)
                inputStream?.copyTo(fileOut)

                logEvent("source_gallery_image_selected")

                // Passes the copied file's absolute path rather than the picked uri, together with
                // the isTarget flag from the args.
                val request = SourceDialogDirections.actionSourceDialogToPreviewFragment(photoFile.absolutePath, args.isTarget, false)
                    .setToolMenu(args.toolMenu)
                navigateFrom(R.id.sourceDialog, request)
            } catch (e: Throwable) {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun launchGalleryPicker() {
        galleryLauncher.launch("image/*")
    }

    private fun onCloseClick(clickedView: View) {
        dismiss()
    }

    override fun onMediaSelected(ms: MediaSource) {
        if (ms == MediaSource.CAMERA) {
            logEvent("source_camera_clicked")
            val request = SourceDialogDirections.actionSourceDialogToCameraFragment(args.isTarget).setToolMenu(args.toolMenu)
            navigateFrom(R.id.sourceDialog, request)
        } else {
            logEvent("source_gallery_clicked")
            // The picker is launched from the helper's callback rather than directly, so it waits
            // on the permission request.
            PermissionHelper.requestStoragePermission(activity, { launchGalleryPicker() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which hands this view model to the layout binding.
        sourceViewModel = ViewModelProvider(this)[SourceViewModel::class.java]
        sourceViewModel.setToolMenu(args.toolMenu)
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSourceBinding.inflate(inflater, container, false)
        binding.apply {
            setSource(sourceViewModel)
        }
        // For LIP_SYNC the source choice is bypassed: the camera opens with isTarget false and
        // this dialog dismisses, though the inflated view is still returned.
        if (args.toolMenu == ToolMenu.LIP_SYNC) {
            val request = SourceDialogDirections.actionSourceDialogToCameraFragment(false).setToolMenu(ToolMenu.LIP_SYNC)
            navigateFrom(R.id.sourceDialog, request)
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sourceAdapter = SourceAdapter()
        binding.sourceList.adapter = sourceAdapter
        // The order given here is the order shown: camera first, then gallery.
        sourceAdapter.setSources(listOf(
            MediaSource.CAMERA,
            MediaSource.GALLERY
        ))
        sourceAdapter.setListener(this)

        binding.iconView.setOnClickListener { onCloseClick(it) }

        val currentContext = context
        // Opens the tutorial on top of this dialog whenever preferences say it should be shown;
        // with no context the check is skipped.
        if (currentContext != null && AppPreferences.getInstance(currentContext).shouldShowSourceTutorial()) {
            val request = SourceDialogDirections.actionSourceDialogToSourceDialogTutorial()
            navigateFrom(R.id.sourceDialog, request)
        }
    }
}

/*
 * Camera screen that shows a live preview, captures a photo and passes the saved file's path to
 * the preview screen. The binding and camera helper are built in onCreateView, then started and
 * wired in onViewCreated, and released in onDestroyView. The capture callback leads into
 * onImageReady, which either navigates with the tool type and menu from the nav arguments or shows
 * a toast. A personalized flag on the hosting activity's configure object is cleared on resume and
 * set to true again on a successful capture or on back.
 */
package com.galberio.ui.camera

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resid.IdRes
import com.galberio.ui.base.BaseFragment
import camera.CameraHelper
import camerascreen.CameraFragmentArgs
import camerascreen.CameraViewModel
import app.ui.binding.CameraBinding
import utils.AppStrings
import java.io.File

class CameraFragment : BaseFragment() {
    private val stateLazy: CameraFragmentArgs by navArgs()

    private var binding: CameraBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView has cleared the binding.
     */
    private fun getBinding(): CameraBinding = binding!!

    private var cameraViewModel: CameraViewModel? = null

    private var cameraHelper: CameraHelper? = null

    private fun getCameraState(): CameraFragmentArgs {
        return stateLazy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         cameraViewModel = ViewModelProvider(this)[CameraViewModel::class.java]
         binding = CameraBinding.inflate(inflater, container, false)
        // With no activity the helper stays null, and every later camera call is skipped through
        // safe calls.
        activity?.let { fragmentActivity ->
            cameraHelper = CameraHelper(fragmentActivity, binding!!.cameraPreview)
        }
        return getBinding().root
    }

    private fun onCaptureClicked(fragment: CameraFragment, view: View) {
        fragment.cameraHelper?.takePicture { bitmap, absoluteFile ->
            onImageReady(fragment, bitmap, absoluteFile)
        }
    }

    private fun onImageReady(fragment: CameraFragment, bitmap: Bitmap?, absoluteFile: File?) {
        // Both the bitmap and the file must be present, but only the file path travels onward; the
        // bitmap is only null-checked here.
        if (bitmap != null && absoluteFile != null) {
            fragment.logEvent("source_camera_image_selected")
            // The navigate is deferred until the fragment is resumed, and is dropped if the
            // current destination is no longer cameraFragment.
            fragment.navigateSafely(
                IdRes.cameraFragment,
                CameraFragmentDirections.actionToPreviewFragment(
                    absoluteFile.absolutePath,
                    fragment.getCameraState().getToolType(),
                    true
                ).setToolMenu(fragment.getCameraState().getToolMenu())
            )
            fragment.getGalbeRioActivity()?.getConfigure()?.setPersonalized(true)
        } else {
            Toast.makeText(
                fragment.activity,
                getString(AppStrings.utils_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onBackClicked(fragment: CameraFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun onFlipClicked(fragment: CameraFragment, view: View) {
        fragment.cameraHelper?.flipCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the camera together with the view, since the helper was built around this
        // view's preview.
        cameraHelper?.release()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.e("ResumeAdLoader_", "CameraFragment  onResume()")
        // Cleared each time the screen resumes; the capture path and the back callback set it to
        // true before leaving.
        getGalbeRioActivity()?.getConfigure()?.setPersonalized(false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraHelper?.startCamera()
        getBinding().captureButton.setOnClickListener{ view1 -> onCaptureClicked(this, view1) }
        getBinding().dismissButton.setOnClickListener{ view1 -> onBackClicked(this, view1) }
        getBinding().switchButton.setOnClickListener{ view1 -> onFlipClicked(this, view1) }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getGalbeRioActivity()?.getConfigure()?.setPersonalized(true)
                findNavController().navigateUp()
            }
        })
    }
}

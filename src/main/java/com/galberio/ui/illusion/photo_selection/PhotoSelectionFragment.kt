/*
 * Lets the user choose a photo from device media, the system picker or the camera, then navigates
 * to theme selection with a copy of it. Every source ends in openSelectedPhoto. That method copies
 * the path or URI through MediaStorage and passes the copy in the navigation action. Gallery picks
 * are first written to the image cache dir. Camera shots go to a fixed cache file whose URI is
 * kept in pendingCaptureUri until the result arrives. On Android 14 and newer a picker flow is
 * used, while older versions show the loaded media list or a permission box depending on whether
 * access is granted.
 */
package com.galberio.ui.illusion.photo_selection

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.adapter.MediaPickerAdapter
import app.galberio.MediaStorage
import app.galberio.UiHelper
import app.resid.FsStrings
import app.resid.IdRes
import app.ui.binding.PhotoSelectionFragmentBinding
import utils.AppStrings
import utils.FileShareHelper
import utils.PermissionUtils
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.EditableMedia
import com.galberio.ui.base.BaseFragment
import illusionviewmodel.PhotoSelectionViewModel
import java.io.File
import java.io.FileOutputStream

class PhotoSelectionFragment : BaseFragment() {
    private val viewModel: PhotoSelectionViewModel by viewModels()
    private val adapter: MediaPickerAdapter = MediaPickerAdapter()
    /**
     * Result launchers have to be registered during construction, before the fragment is created,
     * which is why they are field initializers.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean? -> this.onCameraResult(success!!) }
    private val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            this.saveGalleryImage(
                uri
            )
        }
    private var binding: PhotoSelectionFragmentBinding? = null
    /**
     * This is set just before the camera launches and is read in onCameraResult, since the
     * contract returns only a success flag.
     */
    private var pendingCaptureUri: Uri? = null

    private fun requireBinding(): PhotoSelectionFragmentBinding {
        return binding!!
    }

    private fun onBackClick(view: View?) {
        if (activity != null) {
            activity!!.onBackPressed()
        }
    }

    private fun pickImage() {
        galleryLauncher.launch("image/*")
    }

    /**
     * Each call reloads the photos, whatever the permission state.
     */
    fun updateGalleryVisibility() {
        val granted = PermissionUtils.isMediaPermissionGranted(context, "image")
        requireBinding().boxGallery.visibility = if (granted) View.VISIBLE else View.GONE
        requireBinding().boxPermission.visibility = if (granted) View.GONE else View.VISIBLE
        viewModel.loadPhotos()
    }

    /**
     * On Android 14 and newer this opens the system picker, and on older versions it refreshes the
     * media grid.
     */
    private fun openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            galleryLauncher.launch("image/*")
        } else {
            updateGalleryVisibility()
        }
    }

    private fun onPickClick(view: View?) {
        PermissionUtils.requestMediaPermission(
            context,
            { this.openGallery() },
            "image"
        )
    }

    /**
     * The toast text depends on whether access is already granted, either prompting to choose a
     * photo or explaining that permission is needed.
     */
    private fun onPermissionHintClick(view: View?) {
        val chooseToast = getString(FsStrings.ill_photo_selection_alert_choose)
        val permissionToast = getString(FsStrings.ill_photo_selection_alert_permission)
        if (PermissionUtils.isMediaPermissionGranted(context, "image")) {
            Toast.makeText(context, chooseToast, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, permissionToast, Toast.LENGTH_SHORT).show()
        }
    }

    private fun submitList(list: List<EditableMedia>?) {
        if (list != null) {
            adapter.setItems(list)
        }
    }

    /**
     * A null uri means the picker was cancelled, so nothing happens.
     */
    private fun saveGalleryImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        // Without an attached activity there is no context, so nothing is saved.
        val ctx: Context = activity ?: return

        try {
            val inputStream = ctx.contentResolver?.openInputStream(uri)
            val cacheDir = MediaStorage.getImageCacheDir(ctx)
            val fName = FileShareHelper.getExtension(ctx, uri)
            // The name is the current time in milliseconds plus the extension, so a pick at
            // 1700000000000 with extension jpg becomes 1700000000000.jpg.
            val fileName = System.currentTimeMillis().toString() + "." + fName

            val cachedFile = File(cacheDir, fileName)
            val fileOutputStream = FileOutputStream(cachedFile)
            // If the resolver returns no stream, the cache file stays empty.
            inputStream?.copyTo(fileOutputStream)

            logEvent("illusion_gallery_image_selected")
            openSelectedPhoto(cachedFile.absolutePath)
        } catch (ex: Throwable) {
            Toast.makeText(ctx, "Error", Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestCameraPermission() {
        val ctx = context ?: return
        PermissionUtils.requestPermission(ctx, { this.launchCamera(ctx) }, Manifest.permission.CAMERA)
    }

    /**
     * Every capture reuses the same file name, so a new photo overwrites the previous one.
     */
    private fun launchCamera(ctx: Context) {
        val uri = FileShareHelper.getUriForFile(ctx, File(ctx.cacheDir, "capture"))
        pendingCaptureUri = uri
        cameraLauncher.launch(uri)
    }


    private fun onCameraResult(success: Boolean) {
        // A cancelled or failed capture leaves the previous pending URI unused.
        if (!success) return
        pendingCaptureUri?.let {
            openSelectedPhoto(it.toString())
        }
    }

    /**
     * Paths from the grid, the cache and the camera URI string all arrive here.
     */
    fun openSelectedPhoto(path: String) {
        if (activity == null) return

        val copyFile = MediaStorage.copyUriToTempFile(requireActivity(), "jpeg", path)
        // A missing or empty copy shows an error and stops before navigating.
        if (copyFile == null || copyFile.length.toInt() == 0) {
            UiHelper.showToastResId(activity, AppStrings.utils_error)
            return
        }

        val action = PhotoSelectionFragmentDirections.actionPhotoSelectionFragmentToThemeSelectionFragment(copyFile)
        navigateSafely(IdRes.photoSelectionFragment, action)
    }

    /**
     * This launches the picker without any permission check.
     */
    private fun pickImageDirect() {
        galleryLauncher.launch("image/*")
    }

    /**
     * The picker opens only through the permission helper's success callback.
     */
    private fun pickImageWithPermission() {
        PermissionUtils.requestMediaPermission(activity, { this.pickImage() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhotoSelectionFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The ad banner is refreshed on each resume.
     */
    override fun onResume() {
        super.onResume()
        val ctx = activity
        if (ctx != null) {
            // The host activity must be a GalbeRioActivity, or this cast throws.
            val activityObj = ctx as GalbeRioActivity
            // A null configure result skips the banner.
            val factory = activityObj.getConfigure()
            factory?.showBottom(ctx, requireBinding().bottomBanner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().rvMedia.adapter = adapter
        requireBinding().toolbarInclude.btnBack.setOnClickListener { anonView: View? ->
            this.onBackClick(
                anonView
            )
        }
        requireBinding().imagePreview.setOnClickListener { anonView: View? ->
            this.onPermissionHintClick(
                anonView
            )
        }
        viewModel.photos.observe(getViewLifecycleOwner()) { list: List<EditableMedia>? ->
            this.submitList(
                list
            )
        }
        // A grid item's id is passed on as the path to open, while the two lambdas handle the
        // camera tile and the gallery tile.
        adapter.enableCameraAndGallery(object : MediaPickerAdapter.MediaPickerListener {
            override fun onItemClicked(media: EditableMedia?) {
                if (media != null) {
                    openSelectedPhoto(media.id)
                }
            }
        },
            { requestCameraPermission() },
            { pickImageWithPermission() }
        )
        requireBinding().btnContinue.setOnClickListener { anonView: View? -> onPickClick(anonView) }
        // Android 14+: request access directly and show the permission box instead of the gallery
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PermissionUtils.requestMediaPermission(activity, { this.pickImageDirect() })
            requireBinding().boxGallery.visibility = View.GONE
            requireBinding().boxPermission.visibility = View.VISIBLE
        } else {
            // On older versions the list is loaded first, and then the visible box is chosen from
            // the permission state.
            viewModel.loadPhotos()
            updateGalleryVisibility()
        }
    }
}

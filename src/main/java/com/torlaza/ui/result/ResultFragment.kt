/*
 * Result screen that shows the screenshot file from ScreenshotCapture.getOrCreateFile, loaded by
 * Coil, and offers share and save buttons. Saving first goes through a storage permission check,
 * then through a progress dialog. When the dialog completes, a remote-config flag picks the path.
 * If it is enabled, a half-size copy is saved as high quality, a separate file path is shown and a
 * quality dialog opens; otherwise only the default file's path is shown.
 */
package com.torlaza.ui.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import databinding.FragmentResultBinding
import app.media.PermissionHelper
import app.media.ScreenshotCapture
import eldero.res.LayoutIds
import eldero.res.StringIds
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.torlaza.EldeRoMainActivity
import com.torlaza.ui.dialog.ProgressDialog
import com.torlaza.ui.dialog.QualitySaveDialog
import utils.FileShareHelper
import utils.ImageSharer
import utils.PermissionUtils
import config.RemoteConfig

class ResultFragment : Fragment(LayoutIds.bgc_fragment_result) {
    private lateinit var binding: FragmentResultBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the launcher exists before the fragment is started.
        PermissionHelper.registerStorageLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as EldeRoMainActivity).showBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResultBinding.bind(view)
        // Returns early when the fragment is detached; the non-null activity is captured for both
        // click listeners.
        val activity = activity ?: return
        val imageResult = binding.imageResult
        // Share and save resolve this same file, so the preview, the shared image and the saved
        // image come from one source.
        val file = ScreenshotCapture.getOrCreateFile(activity)
        val loader = Coil.imageLoader(imageResult.context)
        val request = ImageRequest.Builder(imageResult.context)
            .data(file)
            .target(imageResult)
            .apply {
                crossfade(true)
                // Coil takes the corner radius in pixels, so the rounding looks smaller on denser
                // screens.
                transformations(RoundedCornersTransformation(25f))
            }
            .build()
        loader.enqueue(request)
        binding.shareButton.setOnClickListener {
            shareImage(activity, it)
        }
        binding.saveButton.setOnClickListener {
            requestSaveImage(it)
        }

    }

    /**
     * Halves both dimensions by integer division, e.g. 1081x1920 becomes 540x960, with filtering
     * off. It returns null when BitmapFactory cannot decode the file.
     */
    private fun decodeScaledBitmap(activity: FragmentActivity): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(
            ScreenshotCapture.getOrCreateFile(activity).absolutePath
        )
        return bitmap?.let { original ->
            Bitmap.createScaledBitmap(
                original, original.width / 2, original.height / 2,
                false
            )
        }
    }

    /**
     * Shares the file by its path rather than by a decoded bitmap.
     */
    private fun shareImage(activity: FragmentActivity, view: View) {
        val path = ScreenshotCapture.getOrCreateFile(activity).absolutePath
        ImageSharer.share(activity, path)
    }

    private fun requestSaveImage(view:View) {
        // Saving continues only through the actionGranted callback; fileType and isCompress are
        // passed on to PermissionUtils.
        PermissionUtils.withStoragePermission(
            context,
            actionGranted = {
                saveImageWithProgress()
            },
            fileType =  "image",
            isCompress = true
        )
    }

    private fun saveImageWithProgress() {
        // If the fragment is detached, nothing is shown and nothing is saved.
        activity?.apply {
            ProgressDialog.show(
                this,
                text = this@ResultFragment.getString(StringIds.bgc_saving_image),
                listener = object : ProgressDialog.ProgressListener {
                    override fun onComplete() {
                        // The remote-config flag is read when the progress finishes, not when the
                        // save is requested.
                        if (RemoteConfig.get(this@apply).isEnabled()) {
                            // If decoding fails, the high-quality save is skipped silently, yet
                            // the toast and dialog below still appear.
                            decodeScaledBitmap(this@apply)?.let {
                                ScreenshotCapture.saveHighQualityBitmap(it, this@apply)
                            }
                            // Reports the path of low_high_quality_work.png, which is a different
                            // file name from the default screenshot.
                            showToast(
                                this@apply,
                                ScreenshotCapture.getOrCreateFile(this@apply, "low_high_quality_work.png").absolutePath
                            )
                            showQualitySaveDialog(this@apply)

                        } else {
                            showToast(
                                this@apply,
                                ScreenshotCapture.getOrCreateFile(this@apply).absolutePath
                            )


                        }
                    }


                }

            )


        }
    }


    private fun showToast(activity: FragmentActivity, path: String) {
        // The "Bg Changer" label is passed to FileShareHelper along with the path.
        FileShareHelper.showSavedFile(activity, path, "Bg Changer")
    }

    private fun showQualitySaveDialog(activity: FragmentActivity) {
        QualitySaveDialog.show(activity)

    }

}

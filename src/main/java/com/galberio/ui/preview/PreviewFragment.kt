/*
 * Shows the image at imageCacheDirPath in a crop view and, on confirm, writes the cropped bitmap
 * back over that file as a JPEG. It then has Compressor produce a cache copy named
 * "compress_<name>" and hands the resulting path on. In the gallery flow that copy is duplicated
 * into a new MediaStorage picture file, the shared SwapViewModel is reset, and navigation pops
 * back past image_picker. Otherwise toolMenu picks between the lip sync and animate screens. args
 * is read in onCreate before anything else uses it, and binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.galberio.ui.preview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.preview.CropOptions
import crop.PreviewFragmentArgs
import app.galberio.Compressor
import app.galberio.MediaStorage
import galberio.R
import app.swap.SwapViewModel
import app.ui.binding.CropPreviewBinding
import com.galberio.model.EditableMedia
import com.galberio.model.ZenreVelFileType
import com.galberio.model.ToolMenu
import com.galberio.ui.base.BaseFragment
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class PreviewFragment : BaseFragment() {
    private var binding: CropPreviewBinding? = null
    private lateinit var previewViewModel: CropOptions
    /**
     * Filled in onCreate so onCreateView and the click handlers, which all run later, can read
     * imageCacheDirPath, showDone, toolMenu and fromGallery.
     */
    lateinit var args : PreviewFragmentArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = PreviewFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        previewViewModel = ViewModelProvider(this).get(
            CropOptions::class.java
        )
        binding = CropPreviewBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = this
        binding!!.setCropOptions(previewViewModel)
        // The crop view loads the same file that compressAndProcess later overwrites with the
        // cropped result.
        binding!!.cropImageView.setImageUriAsync(Uri.fromFile(File(args.imageCacheDirPath)))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! access assumes it runs between onCreateView and this reset, otherwise it
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnRetake.setOnClickListener { onConfirmClicked(it) }

        binding!!.btnDone.visibility = if (args.showDone) View.VISIBLE else View.GONE
        binding!!.btnDone.setOnClickListener { onRetakeClicked(it) }
    }

    /**
     * For LIP_SYNC, an EditableMedia is built whose id, url and thumbnails are all the image path,
     * with a duration of 7 seconds (7000.0 ms). Any other menu goes to the animate screen with
     * only the path.
     */
    private fun buildPreviewDirections(imagePath: String): NavDirections {
        when (args.toolMenu) {
            ToolMenu.LIP_SYNC -> {
                val editableMedia = EditableMedia(
                    id = imagePath,
                    url = imagePath,
                    video_duration = TimeUnit.SECONDS.toMillis(7).toDouble(),
                    thumbnail_video = imagePath,
                    thumbnail = imagePath,
                    toolMenu = ToolMenu.LIP_SYNC
                )
                // Only id, url and duration reach the lip sync screen; the duration goes as 7000L, in
                // milliseconds as the local file it is.
                return PreviewFragmentDirections.toZenreVelFragment(editableMedia.id, editableMedia.url)
                    .setVideoFile(true)
                    .setFileLocal(true)
                    .setVideoDuration(editableMedia.video_duration.toLong())
            }

            else -> return PreviewFragmentDirections.toAnimateFragment(imagePath)
        }
    }

    private fun onConfirmClicked(it: View) {
        logEvent("preview_confirm")
        try {
            // get crop image
            compressAndProcess(binding!!.cropImageView.croppedImage) {
                onFileCompressed(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A missing output file ends the flow quietly, with no navigation and no message.
     */
    private fun onFileCompressed(imagePath: String) {
        val compressFile = File(imagePath)
        if (!compressFile.exists()) {
            return
        }
        when (args.fromGallery) {
            true -> {
                val activity = getActivity() ?: return
                // The compressed bytes are copied into a fresh picture file from MediaStorage, so
                // the cache copy itself stays where it is.
                val compressedFileInputStream = FileInputStream(compressFile)
                val outputFile = MediaStorage.createPictureFile(activity)
                val destinationStream = FileOutputStream(outputFile)
                compressedFileInputStream.copyTo(destinationStream)
                compressedFileInputStream.close()
                destinationStream.close()
                SwapViewModel.getInstance(activity.application).reset()
                // With inclusive set to true, image_picker itself is popped too; runCatching
                // discards any exception the navigation call throws.
                runCatching {
                    // Back to the screen that opened the picker (the check screen), which lists the new face.
                    findNavController().popBackStack(R.id.image_picker, true)
                }
            }

            false -> {
                val directions = buildPreviewDirections(imagePath)
                navigateSafely(R.id.previewFragment, directions)
            }
        }
    }

    private fun onRetakeClicked(it: View) {
        logEvent("preview_retake")
        getActivity()?.onBackPressed()
    }

    /**
     * Returns without ever calling onImageProcessed when the bitmap is null or the fragment has no
     * activity, so confirming then does nothing.
     */
    private fun compressAndProcess(originalImage: Bitmap?, onImageProcessed: (imagePath: String) -> Unit) {
        originalImage ?: return
        getActivity() ?: return
        val similarOriginalFile = File(args.imageCacheDirPath)

        // For example, a source named face.jpg yields cacheDir/compress_face.jpg. Deleting any
        // earlier copy keeps onFileCompressed's exists() check from passing on a stale file.
        val compressedFile = File(getActivity()?.cacheDir, "compress_${similarOriginalFile.name}")
        if (compressedFile.exists()) {
            compressedFile.delete()
        }
        // The cropped bitmap replaces the source image, which is then compressed into the cache copy
        var stream: FileOutputStream? = null
        try {
            stream = FileOutputStream(similarOriginalFile)
            // Quality 100 keeps the full JPEG quality here, leaving size reduction to Compressor.
            originalImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this call sits in finally, it runs even when writing the crop failed, and
            // then compresses whatever is at imageCacheDirPath. The L_IMG type is passed through
            // to Compressor.
            Compressor.compressFile(
                requireContext(),
                args.imageCacheDirPath,
                ZenreVelFileType.L_IMG,
                compressedFile.absolutePath
            ) {
                notifyResult(onImageProcessed, it)
            }
            try {
                stream?.flush()
                stream?.close()
            } catch (e: Exception) {

            }
        }
    }

    // Falls back to the uncompressed image when no compressed path is delivered
    private fun notifyResult(
        onImageProcessed: (imagePath: String) -> Unit, it: String?
    ) {
        // For example, a null path sends args.imageCacheDirPath to the callback instead.
        if (it != null) {
            onImageProcessed.invoke(it)
        } else {
            onImageProcessed.invoke(args.imageCacheDirPath)
        }
    }

}

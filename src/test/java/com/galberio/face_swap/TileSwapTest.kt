/*
 * Runs a full picture swap from a home-screen tile, and holds the picker and result-screen steps
 * that the other tests reuse. swapFromTile opens the tile, clicks the first target, adds a face
 * through addFaceThroughGallery, selects it and swaps, then checks the output bytes and the result
 * screen. addFaceThroughGallery wraps pickThroughGalleryAndCrop, which handles the source dialog,
 * the gallery result and the crop screen. The companion's tile numbers are passed to
 * launchFromHomeTile here and in AbortTest and NoFaceAlertTest.
 */
package com.galberio.face_swap

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ResultFragmentBinding
import app.resid.FsStrings
import app.resid.IdRes
import app.swap.SwapViewModel
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ApiStatus
import com.galberio.model.ToolMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TileSwapTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /**
     * Runs the same flow as the monkey-tile test below, started from PORTRAIT_TILE.
     */
    @Test
    fun portraitTileSwapsAFaceAddedThroughGalleryAndCrop() = swapFromTile(PORTRAIT_TILE)

    @Test
    fun monkeyTileSwapsAFaceAddedThroughGalleryAndCrop() = swapFromTile(MONKEY_TILE)

    /** The home screen's tile: the paged list, a target, a new face, the swap, the picture result. */
    private fun swapFromTile(tile: Int) {
        val activity = FaceTestSupport.launchFromHomeTile(app, tile).get()
        val nav = nav(activity)
        // the intro is shown once; its OK closes it
        (activity.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.tag == "" } as? DialogFragment)?.dismissAllowingStateLoss()
        pumpUntil(app) { nav.currentDestination?.id == IdRes.galbeRioVideosFragment }
        // Retried because clickRow throws until the paged list has a first row.
        pumpUntil(app) { runCatching { FaceTestSupport.clickRow(current(activity), IdRes.rvVideos, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })

        addFaceThroughGallery(activity, Color.rgb(30, 80, 220))

        val check = current(activity)
        // the check screen previews the chosen target (its 320 px picture, not the 48 px placeholder)
        val preview = check.requireView().findViewById<ViewGroup>(IdRes.layMedia).getChildAt(1) as ImageView
        // A null drawable counts as width 0 and keeps the wait going, so the check passes only
        // once a real picture is set.
        assertTrue("target preview", pumpUntil(app) { preview.isShown && (preview.drawable?.intrinsicWidth ?: 0) > 100 })
        // Row 0 is the face just added. It must be selected before the swap button is pressed.
        FaceTestSupport.clickRow(check, IdRes.rvSelectedImages, 0)
        check.requireView().findViewById<View>(IdRes.btnGalbeRio).performClick()
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.resultFragment })

        val swap = SwapViewModel.getInstance(app)
        // Both conditions are needed, because a file alone does not mean the status has reached
        // HAS_RESULT.
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null && swap.apiStatus.value == ApiStatus.HAS_RESULT })
        val bytes = swap.outputFile.value!!.readBytes()
        val result = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val centre = result.getPixel(result.width / 2, result.height / 2)
        // The face colour is rgb(30, 80, 220). Blue 220 clears 150 and red 30 stays under 90,
        // which leaves room for JPEG colour drift.
        assertTrue("face in the middle", Color.blue(centre) > 150 && Color.red(centre) < 90)
        assertResultShown(activity, video = false)
    }

    companion object {
        const val MONKEY_TILE = 2
        const val PORTRAIT_TILE = 4

        /** The result screen shows the result (a picture or a video) across the screen, no longer loading, and its share row shares it. */
        fun assertResultShown(activity: GalbeRioActivity, video: Boolean) {
            val app = activity.application
            val screen = current(activity).requireView()
            val binding = DataBindingUtil.getBinding<ResultFragmentBinding>(screen)!!
            val shown: View = if (video) binding.videoPreview else binding.imageBack
            // layout runs on every poll, so the widths are measured before they are compared.
            assertTrue(pumpUntil(app) { FaceTestSupport.layout(screen); shown.isShown && binding.rvTools.isShown })
            assertEquals(screen.width, shown.width)
            assertEquals(View.GONE, (if (video) binding.imageBack else binding.videoPreview).visibility)
            assertEquals("the loading animation goes with the result in", View.GONE, binding.animLoading.visibility)
            // For a video, the shadow's path must equal the output file's path, so the player
            // shows this swap's result.
            if (video) assertEquals(SwapViewModel.getInstance(app).outputFile.value!!.path, shadowOf(binding.videoPreview).videoPath)
            FaceTestSupport.clickRow(current(activity), IdRes.rvTools, 0)          // Save: the share sheet
            assertTrue(pumpUntil(app) { FaceTestSupport.started(activity, Intent.ACTION_CHOOSER) })
        }

        /** Check → add → source dialog → gallery → crop → the face is saved and the check screen lists it. */
        fun addFaceThroughGallery(activity: GalbeRioActivity, color: Int) {
            val app = activity.application
            val nav = nav(activity)
            current(activity).requireView().findViewById<View>(IdRes.btnAdd).performClick()
            pickThroughGalleryAndCrop(activity, color)
            // Returns only when the check screen is back and the files list is non-empty. The
            // navigation alone does not prove the face was saved.
            assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment && SwapViewModel.getInstance(app).files.value!!.isNotEmpty() })
        }

        /** The image picker: source dialog (after its first-time tips) → gallery → crop → "use photo". */
        fun pickThroughGalleryAndCrop(activity: GalbeRioActivity, color: Int) {
            val app = activity.application
            val nav = nav(activity)
            // The tips screen appears only on some runs, so either destination ends the wait.
            pumpUntil(app) { nav.currentDestination?.id == IdRes.sourceDialogTutorial || nav.currentDestination?.id == IdRes.sourceDialog }
            if (nav.currentDestination?.id == IdRes.sourceDialogTutorial) {
                (current(activity) as DialogFragment).dialog!!.findViewById<View>(IdRes.btnDone).performClick()
                pumpUntil(app) { nav.currentDestination?.id == IdRes.sourceDialog }
            }
            // Row 1 of the source list starts an activity for a result. Robolectric records the
            // request instead of opening it.
            FaceTestSupport.clickRow(current(activity), IdRes.rvSource, 1)
            val started = shadowOf(activity).nextStartedActivityForResult
            // Answers that request with RESULT_OK and a generated picture of the given colour, in
            // place of a real gallery.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(FaceTestSupport.galleryPicture(app, color)))
            assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.previewFragment })
            val crop = current(activity).requireView().findViewById<com.canhub.cropper.CropImageView>(IdRes.preview)
            // Waits for croppedImage to be non-null, so the button below acts on a loaded image.
            pumpUntil(app) { crop.croppedImage != null }
            current(activity).requireView().findViewById<View>(IdRes.btnRetake).performClick()
        }
    }
}

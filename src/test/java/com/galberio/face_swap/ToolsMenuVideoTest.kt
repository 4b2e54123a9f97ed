/*
 * Checks the face-swap video flow reached from the tools menu, and that a favourite video survives
 * an activity restart. openFaceSwapVideos takes a launched activity, steps back from the
 * configured tool to the menu and opens face swap, returning once the video list has rows. The
 * swap test reuses TileSwapTest's face-adding and result checks. The favourites test marks a card,
 * opens favourites from the menu, destroys the activity, and checks the same count after a launch
 * that keeps data. favourites and firstList read the favourites screen by its view structure, not
 * by view ids.
 */
package com.galberio.face_swap

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resid.FsStrings
import app.resid.IdRes
import app.swap.SwapViewModel
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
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
class ToolsMenuVideoTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** From the tools menu (under the tool the config opened): the face-swap videos. */
    private fun openFaceSwapVideos(
        activity: GalbeRioActivity = FaceTestSupport.launch(app, ToolMenu.NATIONALITY_FILTER, null, FsStrings.fs_videos).get()
    ): GalbeRioActivity {
        val nav = nav(activity)
        pumpUntil(app) { nav.currentDestination?.id == IdRes.galbeRioVideosFragment }
        // Pops the configured tool to reveal the tools menu beneath it.
        nav.popBackStack()
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.navigation_tools })
        // The row index is the enum ordinal, so this relies on the same row order that
        // ToolMenuTest depends on.
        clickRow(current(activity), IdRes.rvTools, ToolMenu.FACE_SWAP.ordinal)
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.galbeRioVideosFragment })
        // This wait is not asserted. Later steps that need a row fail on their own if the list
        // never fills.
        pumpUntil(app) { current(activity).requireView().findViewById<RecyclerView>(IdRes.rvVideos).adapter!!.itemCount > 0 }
        return activity
    }

    @Test
    fun faceSwapVideoFromToolsMenuReachesItsResultVideo() {
        val activity = openFaceSwapVideos()
        val nav = nav(activity)
        clickRow(current(activity), IdRes.rvVideos, 0)
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })
        TileSwapTest.addFaceThroughGallery(activity, Color.rgb(30, 80, 220))
        val check = current(activity)
        clickRow(check, IdRes.rvSelectedImages, 0)
        check.requireView().findViewById<View>(IdRes.btnGalbeRio).performClick()
        val swap = SwapViewModel.getInstance(app)
        // Allows 30000 ms for the video job, and the status must also reach HAS_RESULT.
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null && swap.apiStatus.value == ApiStatus.HAS_RESULT })
        val video = swap.outputFile.value!!
        // A video target gives an .mp4 output, unlike the picture result of the tile test.
        assertTrue(video.name.endsWith(".mp4"))
        val firstFrame = FaceTestSupport.videoFrame(video)
        // Blue 220 from rgb(30, 80, 220) must show above 150 at the centre of the first frame.
        assertTrue(Color.blue(firstFrame.getRGB(firstFrame.width / 2, firstFrame.height / 2)) > 150)
        TileSwapTest.assertResultShown(activity, video = true)
    }

    @Test
    fun favouriteVideoShowsOnFavouritesAndSurvivesRestart() {
        val controller = FaceTestSupport.launch(app, ToolMenu.NATIONALITY_FILTER, null, FsStrings.fs_videos)
        val activity = openFaceSwapVideos(controller.get())
        val list = current(activity)
        // Lays out the list so a view holder exists for position 0. Without layout,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        FaceTestSupport.layout(list.requireView())
        val row = list.requireView().findViewById<RecyclerView>(IdRes.rvVideos).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        row.getChildAt(0).performClick()                       // the heart on the card
        assertTrue(showsFavourites(activity, 1))

        // Runs the lifecycle through destroy, so the next launch builds a new activity and the
        // favourites must come from stored state.
        controller.pause().stop().destroy()                     // the activity is closed and opened again
        val again = openFaceSwapVideos(FaceTestSupport.launch(app, ToolMenu.NATIONALITY_FILTER, null, FsStrings.fs_videos, fresh = false).get())
        assertTrue(showsFavourites(again, 1))
        again.onBackPressed()                                   // Back leaves favourites for the list, which stays
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IdRes.galbeRioVideosFragment, nav(again).currentDestination?.id)
    }

    private fun showsFavourites(activity: GalbeRioActivity, count: Int): Boolean {
        // Opens favourites through the options menu item, which also moves navigation to
        // navigation_fav.
        shadowOf(activity).clickMenuItem(IdRes.btnFavs)
        val nav = nav(activity)
        // Destination and count are polled together, because the list may fill after the
        // navigation completes.
        return pumpUntil(app) { nav.currentDestination?.id == IdRes.navigation_fav && favourites(activity) == count }
    }

    /** The list's item count while it is shown and the empty note beside it (its first sibling) hidden, else -1. */
    private fun favourites(activity: GalbeRioActivity): Int {
        val view = current(activity).requireView()
        FaceTestSupport.layout(view)
        val list = firstList(view) ?: return -1
        // The note is taken to be child 0 of the list's parent, so this depends on that layout
        // order.
        val shown = list.visibility == View.VISIBLE && (list.parent as ViewGroup).getChildAt(0).visibility == View.GONE
        return if (shown) list.adapter?.itemCount ?: -1 else -1
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null.
     */
    private fun firstList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstList(v.getChildAt(it)) }
        else -> null
    }
}

/*
 * Checks that a long press on a saved face, followed by the delete dialog's button, removes the
 * face from the view model's list, deletes its file and shows the empty-face container. A red
 * 64-pixel JPEG is first written to a new picture file, so the check screen has one face at row 0.
 */
package com.galberio.face_swap

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.galberio.MediaStorage
import app.resid.FsStrings
import app.resid.IdRes
import app.swap.SwapViewModel
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.model.ToolMenu
import com.galberio.ui.face_swap.delete.DeleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteFaceTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun deletingAFaceRemovesItFromTheCheckScreen() {
        val face = MediaStorage.createPictureFile(app)
        face.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val activity = FaceTestSupport.launch(app, ToolMenu.MONKEY_FILTER, "monkey", FsStrings.fs_videos).get()
        val nav = nav(activity)
        // clickRow is retried until the target list has a first row, because it throws before
        // then.
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvVideos, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })

        // long = true sends a long click, which opens DeleteDialog instead of selecting the face.
        clickRow(current(activity), IdRes.rvSelectedImages, 0, long = true)
        // This wait's Boolean is not asserted. If the dialog never appears, first on the next line
        // throws.
        pumpUntil(app) { activity.supportFragmentManager.fragments.any { it is DeleteDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is DeleteDialog } as DeleteDialog
        dialog.requireView().findViewById<View>(IdRes.btnDelete).performClick()

        // Waits for the list to empty before checking the file and the layout, which follow from
        // that change.
        assertTrue(pumpUntil(app) { SwapViewModel.getInstance(app).files.value!!.isEmpty() })
        assertFalse(face.exists())
        // The empty-face container must be visible once no face remains.
        assertEquals(View.VISIBLE, current(activity).requireView().findViewById<View>(IdRes.noFaceContainer).visibility)
    }
}

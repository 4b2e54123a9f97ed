/*
 * Checks that aborting on the result screen finishes the activity, disposes the running requests
 * and resets the swap state, and that a later swap never shows the aborted job's output. Both
 * swaps use the same saved face file, painted blue and then red, so the centre colour of the final
 * result tells which job produced it. swapOn walks a launched activity from the target list to the
 * result screen, and paint rewrites the face file.
 */
package com.galberio.face_swap

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import app.galberio.MediaStorage
import app.resid.IdRes
import app.swap.SwapViewModel
import backend.LocalBackend
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ApiStatus
import com.galberio.ui.alert.abort.AbortDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AbortTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun abortOnTheResultScreenStopsTheRunningJob() {
        val face = MediaStorage.createPictureFile(app)
        paint(face, Color.BLUE)
        val activity = swapOn(FaceTestSupport.launchFromHomeTile(app, TileSwapTest.MONKEY_TILE).get())
        val nav = nav(activity)
        val swap = SwapViewModel.getInstance(app)
        // The job has been sent (the back-end has it) when the user aborts.
        assertTrue(pumpUntil(app) { swap.apiStatus.value == ApiStatus.UPLOADED_FILE || swap.outputFile.value != null })
        assertEquals(IdRes.resultFragment, nav.currentDestination?.id)

        activity.onBackPressed()                                 // on the result screen back asks to abort
        // Runs the posted work, so the abort dialog is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if no AbortDialog was added, so the test fails at this line.
        val dialog = activity.supportFragmentManager.fragments.first { it is AbortDialog } as AbortDialog
        dialog.requireView().findViewById<View>(IdRes.btnOk).performClick()

        assertTrue(activity.isFinishing)
        // Reads the private disposables list by reflection from BaseApiHelper, the class that
        // declares it. swap must be an instance of that class, or get throws.
        @Suppress("UNCHECKED_CAST")
        val calls = helpers.BaseApiHelper::class.java.getDeclaredField("disposables").apply { isAccessible = true }
            .get(swap) as List<io.reactivex.rxjava3.disposables.Disposable>
        // At least one call is required, so an empty list cannot pass through all without checking
        // anything.
        assertTrue(calls.isNotEmpty() && calls.all { it.isDisposed })
        assertNull(swap.outputFile.value)
        // After the abort, the status is back to WAITING_FOR_RESPONSE and no output is held.
        assertEquals(ApiStatus.WAITING_FOR_RESPONSE, swap.apiStatus.value)

        // The next swap, with another face, shows only its own result: the aborted job's never comes.
        paint(face, Color.RED)
        // fresh = false is passed, so this launch keeps the saved face file that was just
        // repainted red.
        val next = FaceTestSupport.launchFromHomeTile(app, TileSwapTest.MONKEY_TILE, fresh = false).get()
        // Checked before the new swap starts: nothing from the aborted job has arrived in the
        // meantime.
        assertNull(swap.outputFile.value)
        swapOn(next)
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null && swap.apiStatus.value == ApiStatus.HAS_RESULT })
        val result = BitmapFactory.decodeFile(swap.outputFile.value!!.path)
        // Red above 150 at the centre can only come from the repainted face. The blue face of the
        // aborted job would give a red channel near zero.
        assertTrue(Color.red(result.getPixel(result.width / 2, result.height / 2)) > 150)
    }

    /**
     * Overwrites the file with a 64 by 64 JPEG of one colour at quality 90. use closes the stream
     * even if compress throws.
     */
    private fun paint(face: File, color: Int) = face.outputStream().use {
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** The first target → the first saved face → swap: the result screen. */
    private fun swapOn(activity: GalbeRioActivity): GalbeRioActivity {
        val nav = nav(activity)
        // Retries the click until it succeeds. clickRow throws while the list has no row 0, and
        // runCatching turns that into false, so the wait keeps polling.
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvVideos, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })
        clickRow(current(activity), IdRes.rvSelectedImages, 0)
        current(activity).requireView().findViewById<View>(IdRes.btnGalbeRio).performClick()
        // Navigation to the result screen runs on the main looper, so the looper is drained before
        // the destination is asserted without a wait.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IdRes.resultFragment, nav.currentDestination?.id)
        return activity
    }
}

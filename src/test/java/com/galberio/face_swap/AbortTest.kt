package com.galberio.face_swap

import android.app.Application
import android.graphics.Bitmap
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
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class AbortTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun abortOnTheResultScreenStopsTheRunningJob() {
        MediaStorage.createPictureFile(app).outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val activity = FaceTestSupport.launchFromHomeTile(app, TileSwapTest.MONKEY_TILE).get()
        val nav = nav(activity)
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvVideos, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })
        clickRow(current(activity), IdRes.rvSelectedImages, 0)
        current(activity).requireView().findViewById<View>(IdRes.btnGalbeRio).performClick()
        // Only the main thread's queue is run here, so the upload is still under way when the user aborts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(IdRes.resultFragment, nav.currentDestination?.id)

        activity.onBackPressed()                                 // on the result screen back asks to abort
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.first { it is AbortDialog } as AbortDialog
        dialog.requireView().findViewById<View>(IdRes.btnOk).performClick()

        assertTrue(activity.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val calls = helpers.BaseApiHelper::class.java.getDeclaredField("disposables").apply { isAccessible = true }
            .get(SwapViewModel.getInstance(app)) as List<io.reactivex.rxjava3.disposables.Disposable>
        assertTrue(calls.isNotEmpty() && calls.all { it.isDisposed })
        assertNull(SwapViewModel.getInstance(app).outputFile.value)
        assertEquals(ApiStatus.WAITING_FOR_RESPONSE, SwapViewModel.getInstance(app).apiStatus.value)
    }
}

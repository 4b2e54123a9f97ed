/*
 * Checks that pressing the swap button on the check screen with no face selected shows the no-face
 * toast and leaves navigation on the check screen. It reaches that screen from the home tile by
 * clicking the first target once the list has one.
 */
package com.galberio.face_swap

import android.app.Application
import android.view.View
import app.resid.FsStrings
import app.resid.IdRes
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoFaceAlertTest {
    @Test
    fun swappingWithoutAFaceAlertsAndStays() {
        val app = RuntimeEnvironment.getApplication() as Application
        val activity = FaceTestSupport.launchFromHomeTile(app, TileSwapTest.MONKEY_TILE).get()
        val nav = nav(activity)
        // Retried because clickRow throws until the target list has a row 0.
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvVideos, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.checkFragment })
        // No face was added or selected, so the press must be refused.
        current(activity).requireView().findViewById<View>(IdRes.btnGalbeRio).performClick()
        // The condition never holds, so the wait only lets up to 500 ms of queued work run, and
        // the toast is shown before it is read.
        pumpUntil(app, 500) { false }
        assertEquals(app.getString(FsStrings.fs_face_swap_no_face_alert), ShadowToast.getTextOfLatestToast())
        // Staying on checkFragment shows that the refused press did not navigate.
        assertEquals(IdRes.checkFragment, nav.currentDestination?.id)
    }
}

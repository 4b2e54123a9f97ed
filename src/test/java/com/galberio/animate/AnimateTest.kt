/*
 * Drives the animate-image tool from its tutorial through the shared image picker, a driving-video
 * list and the result screen, then inspects the video it produces. It reuses TileSwapTest's picker
 * steps and reads the output from the SwapViewModel instance returned for the application. A
 * bright green picture is picked, so the first frame's centre pixel can show that the picture went
 * through.
 */
package com.galberio.animate

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.resid.FsStrings
import app.resid.IdRes
import app.swap.SwapViewModel
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.face_swap.TileSwapTest
import com.galberio.model.ToolMenu
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimateTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun aPictureAnimatedWithADrivingVideoReachesItsResult() {
        val activity = FaceTestSupport.launch(app, ToolMenu.ANIMATE_IMAGE, null, FsStrings.fs_videos).get()
        val nav = nav(activity)
        // The tool opens on its tutorial screen. btnStart then leads into the picker.
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.animateTutorialFragment })
        current(activity).requireView().findViewById<View>(IdRes.btnStart).performClick()
        TileSwapTest.pickThroughGalleryAndCrop(activity, Color.rgb(40, 200, 60))
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.animateFragment })

        val animate = current(activity).requireView()
        val rows = animate.findViewById<androidx.recyclerview.widget.RecyclerView>(IdRes.rvVideos)
        // The Animate button is pressed only once the driving-video list has rows.
        assertTrue(pumpUntil(app) { rows.adapter!!.itemCount > 0 })
        button(animate, "Animate")!!.performClick()
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.resultFragment })

        val swap = SwapViewModel.getInstance(app)
        // Allows up to 30000 ms, longer than the other waits, for the job to produce a file.
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null })
        val firstFrame = FaceTestSupport.videoFrame(swap.outputFile.value!!)
        // The picked colour is rgb(40, 200, 60). A green channel above 150 at the centre of the
        // first frame means the picture shaped the output.
        assertTrue(Color.green(firstFrame.getRGB(firstFrame.width / 2, firstFrame.height / 2)) > 150)
    }

    /**
     * Searches depth-first from v for the first Button whose text equals text. It returns null
     * when no descendant matches, and the caller's !! then fails the test.
     */
    private fun button(v: View, text: String): Button? = when {
        v is Button && v.text == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), text) }
        else -> null
    }
}

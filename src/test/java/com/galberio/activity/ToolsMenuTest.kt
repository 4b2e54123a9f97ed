/*
 * Checks that each entry of the tools menu opens its own screen, and that a recreated activity
 * keeps the screen it showed. Every case launches the activity on a tool config, waits for
 * navigation to leave or settle, then reads the NavController's current destination id. Menu rows
 * are clicked by enum ordinal, so the menu's rows must be in ToolMenu's declaration order.
 */
package com.galberio.activity

import android.app.Application
import app.resid.FsStrings
import app.resid.IdRes
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.model.ToolMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolsMenuTest {
    @Test
    fun everyToolOfTheMenuOpens() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Maps each tool to the destination id its row must reach. Three tools share the videos
        // screen, so for them only the destination is checked, not which tool filled it.
        val expected = mapOf(
            ToolMenu.FACE_SWAP to IdRes.galbeRioVideosFragment, ToolMenu.LIP_SYNC to IdRes.chooseMediaFragment,
            ToolMenu.ANIMATE_IMAGE to IdRes.sourceDialogTutorial, // the image picker, its first-time tips on top
            ToolMenu.NATIONALITY_FILTER to IdRes.galbeRioVideosFragment,
            ToolMenu.MONKEY_FILTER to IdRes.galbeRioVideosFragment, ToolMenu.ILLUSION_DIFFUSION to IdRes.photoSelectionFragment
        )
        for ((tool, destination) in expected) {
            // A new activity is launched for every tool, so each check starts from the same
            // configured state rather than from the previous tool's back stack.
            val activity = FaceTestSupport.launch(app, ToolMenu.NATIONALITY_FILTER, null, FsStrings.fs_videos).get()
            val nav = nav(activity)
            // The configured tool opens by itself. Waiting for that first means the pop below acts
            // on a settled back stack and not on a navigation still in flight.
            pumpUntil(app, 3000) { nav.currentDestination?.id != IdRes.navigation_tools }
            nav.popBackStack(IdRes.navigation_tools, false)       // back to the menu under the tool
            pumpUntil(app, 3000) { nav.currentDestination?.id == IdRes.navigation_tools }
            // The row index is tool.ordinal, so the adapter's row order must match the enum's
            // order.
            clickRow(current(activity), IdRes.rvTools, tool.ordinal)
            pumpUntil(app, 5000) { nav.currentDestination?.id == destination }
            // tool.name is the failure message, so a failing assertion names the tool that broke
            // the loop.
            assertEquals(tool.name, destination, nav.currentDestination?.id)
        }
    }

    @Test
    fun aRecreatedScreenKeepsItsTool() {
        val app = RuntimeEnvironment.getApplication() as Application
        val controller = FaceTestSupport.launch(app, ToolMenu.NATIONALITY_FILTER, null, FsStrings.fs_videos)
        pumpUntil(app, 3000) { nav(controller.get()).currentDestination?.id == IdRes.galbeRioVideosFragment }
        controller.recreate()                                  // e.g. a rotation: the UI is built again
        // The condition never holds, so the wait only lets the recreated activity run its queued
        // work before the destination is read.
        pumpUntil(app, 3000) { false }
        // Passing means recreation restored the videos screen, rather than falling back to the
        // tools menu or another destination.
        assertEquals(IdRes.galbeRioVideosFragment, nav(controller.get()).currentDestination?.id)
    }
}

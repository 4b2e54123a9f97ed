package com.galberio.activity

import android.app.Application
import androidx.navigation.Navigation
import app.resid.FsStrings
import app.resid.IdRes
import com.galberio.FaceTestSupport
import com.galberio.model.ToolMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalbeRioActivityTest {
    @Test
    fun monkeyOpensItsListAboveTheToolsMenu() {
        val app = RuntimeEnvironment.getApplication() as Application
        val activity = FaceTestSupport.launch(app, ToolMenu.MONKEY_FILTER, "monkey", FsStrings.fs_videos).get()
        val nav = Navigation.findNavController(activity, IdRes.nav_host_fragment_activity_main)
        FaceTestSupport.pumpUntil(app) { nav.currentDestination?.id == IdRes.galbeRioVideosFragment }
        assertEquals(IdRes.galbeRioVideosFragment, nav.currentDestination?.id)
        nav.popBackStack()
        assertEquals(IdRes.navigation_tools, nav.currentDestination?.id)
    }
}

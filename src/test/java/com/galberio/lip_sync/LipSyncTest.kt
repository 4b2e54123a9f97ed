package com.galberio.lip_sync

import android.Manifest
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resid.FsStrings
import app.resid.IdRes
import app.swap.SwapViewModel
import app.voice.VoiceRecorderHelper
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ToolMenu
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class LipSyncTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    /** Lip sync → the back-end's pictures tab → the first picture → the lip-sync screen. */
    private fun openWithBackEndPicture(): GalbeRioActivity {
        // The device has no media codecs here: every clip plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        VoiceRecorderHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val activity = FaceTestSupport.launch(app, ToolMenu.LIP_SYNC, null, FsStrings.fs_videos).get()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val nav = nav(activity)
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.chooseMediaFragment })
        val tabs = current(activity).requireView().findViewById<TabLayout>(IdRes.tabs)
        tabs.getTabAt(1)!!.select()                              // pictures
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvMedia, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.zenreVelFragment })
        return activity
    }

    private fun resultFrames(activity: GalbeRioActivity): Int {
        assertTrue(pumpUntil(app) { nav(activity).currentDestination?.id == IdRes.resultFragment })
        val swap = SwapViewModel.getInstance(app)
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null })
        return FaceTestSupport.videoFrames(swap.outputFile.value!!)
    }

    @Test
    fun aRecordedVoiceGivesALipSyncAsLongAsTheRecording() {
        val activity = openWithBackEndPicture()
        val screen = current(activity).requireView()
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()            // start
        val recorder = VoiceRecorderHelper.obtain(app)
        assertTrue(recorder.isRecording())
        File(recorder.getOutputPath()).writeBytes(ByteArray(4 * 32000))           // what the microphone took: 4 s
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()            // stop
        assertTrue(!recorder.isRecording())
        screen.findViewById<View>(IdRes.btnZenreVel).performClick()
        assertEquals(4, resultFrames(activity))
    }

    @Test
    fun aBackEndVoiceGivesALipSync() {
        val activity = openWithBackEndPicture()
        val screen = current(activity)
        assertTrue(pumpUntil(app) { screen.requireView().findViewById<RecyclerView>(IdRes.rvVideos).adapter!!.itemCount > 0 })
        clickRow(screen, IdRes.rvVideos, 0)
        screen.requireView().findViewById<View>(IdRes.btnZenreVel).performClick()
        assertEquals(2, resultFrames(activity))
    }

    @Test
    fun aDeletedRecordingIsGoneAndItsControlsHide() {
        val activity = openWithBackEndPicture()
        val screen = current(activity).requireView()
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        val recorder = VoiceRecorderHelper.obtain(app)
        File(recorder.getOutputPath()).writeBytes(ByteArray(32000))
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(IdRes.layAudio).visibility)
        screen.findViewById<View>(IdRes.btnDelete).performClick()
        assertTrue(!File(recorder.getOutputPath()).exists())
        assertEquals(View.GONE, screen.findViewById<View>(IdRes.layAudio).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(IdRes.btnZenreVel).visibility)
    }
}

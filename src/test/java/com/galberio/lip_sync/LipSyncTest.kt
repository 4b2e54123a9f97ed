/*
 * Robolectric tests for the lip-sync tool. Each test opens the tool's media choice and picks the
 * first back-end picture to reach the lip-sync screen. It then gives a voice, either bytes written
 * straight to the recorder's output path or the first back-end clip, and checks the produced
 * video's frame count through resultFrames. openChooseMedia has to run before any recorder is
 * obtained, because it clears VoiceRecorderHelper's static instance and fakes media playback.
 * Tests that hold back background work swap RxJava's IO scheduler and put the default back with a
 * null handler before the held work runs.
 */
package com.galberio.lip_sync

import android.Manifest
import android.app.Application
import android.view.View
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import app.galberio.UsageTracker
import backend.LocalBackend
import com.galberio.ui.alert.abort.AbortDialog
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore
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

    /** The lip-sync tool: its media choice. */
    private fun openChooseMedia(fresh: Boolean = true): GalbeRioActivity {
        // The device has no media codecs here: every clip plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Reflection sets VoiceRecorderHelper's static instance field to null before the launch,
        // so a recorder obtained in an earlier test of the same process is not what obtain returns
        // here.
        VoiceRecorderHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // get() hands back the launched activity; fresh is passed through unchanged, and
        // openWithBackEndPicture(fresh = false) is the only caller that turns it off.
        val activity = FaceTestSupport.launch(app, ToolMenu.LIP_SYNC, null, FsStrings.fs_videos, fresh).get()
        // The microphone permission is granted after the launch but before any record button is
        // pressed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(pumpUntil(app) { nav(activity).currentDestination?.id == IdRes.chooseMediaFragment })
        return activity
    }

    /** Lip sync → the back-end's pictures tab → the first picture → the lip-sync screen. */
    private fun openWithBackEndPicture(fresh: Boolean = true): GalbeRioActivity {
        val activity = openChooseMedia(fresh)
        current(activity).requireView().findViewById<TabLayout>(IdRes.tabs).getTabAt(1)!!.select()    // pictures
        // While row 0 of the pictures list does not exist yet, clickRow throws; runCatching turns
        // that into false so pumpUntil keeps pumping. A list that never fills is caught by the
        // assertion on the next line, not here.
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvMedia, 0); true }.getOrDefault(false) }
        assertTrue(pumpUntil(app) { nav(activity).currentDestination?.id == IdRes.zenreVelFragment })
        return activity
    }

    /**
     * Waits for the result destination, then for SwapViewModel to publish an output file (a longer
     * pumpUntil limit of 30000), and returns that video's frame count from
     * FaceTestSupport.videoFrames.
     */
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
        // 32000 bytes stand for one second of recording, so 4 × 32000 = 128000 bytes are four
        // seconds, and the result checked below has 4 frames.
        File(recorder.getOutputPath()).writeBytes(ByteArray(4 * 32000))           // what the microphone took: 4 s
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()            // stop
        assertTrue(!recorder.isRecording())
        screen.findViewById<View>(IdRes.btnZenreVel).performClick()
        assertEquals(4, resultFrames(activity))
    }

    @Test
    fun aBackEndVoiceGivesALipSync() = backEndVoiceLipSync(openWithBackEndPicture())

    private fun backEndVoiceLipSync(activity: GalbeRioActivity) {
        val screen = current(activity)
        // The back-end's voice list loads asynchronously; the row is clicked only once its adapter
        // reports at least one item.
        assertTrue(pumpUntil(app) { screen.requireView().findViewById<RecyclerView>(IdRes.rvVideos).adapter!!.itemCount > 0 })
        clickRow(screen, IdRes.rvVideos, 0)
        screen.requireView().findViewById<View>(IdRes.btnZenreVel).performClick()
        // The first back-end clip gives 2 frames, which is how the abort test tells this job from
        // the 4-frame recording.
        assertEquals(2, resultFrames(activity))
    }

    @Test
    fun aDeletedRecordingIsGoneAndItsControlsHide() {
        val activity = openWithBackEndPicture()
        val screen = current(activity).requireView()
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        val recorder = VoiceRecorderHelper.obtain(app)
        // One second's worth of bytes is enough: this test checks only what the delete button
        // removes and hides.
        File(recorder.getOutputPath()).writeBytes(ByteArray(32000))
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(IdRes.layAudio).visibility)
        screen.findViewById<View>(IdRes.btnDelete).performClick()
        assertTrue(!File(recorder.getOutputPath()).exists())
        assertEquals(View.GONE, screen.findViewById<View>(IdRes.layAudio).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(IdRes.btnZenreVel).visibility)
    }

    @Test
    fun anAbortedLipSyncIsNotRunAndTheNextShowsItsOwn() {
        val activity = openWithBackEndPicture()
        val screen = current(activity).requireView()
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        File(VoiceRecorderHelper.obtain(app).getOutputPath()).writeBytes(ByteArray(4 * 32000))
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        // A TestScheduler runs nothing until triggerActions, so every request the lip-sync puts on
        // the IO scheduler waits while the abort happens.
        val held = TestScheduler()                                                // its requests wait: the user aborts first
        RxJavaPlugins.setIoSchedulerHandler { held }
        screen.findViewById<View>(IdRes.btnZenreVel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()                                                  // abort on the result screen
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.fragments.first { it is AbortDialog } as AbortDialog).requireView().findViewById<View>(IdRes.btnOk).performClick()
        assertTrue(activity.isFinishing)
        // The default IO scheduler comes back before the held actions run, so work they start, and
        // the next job, use real threads.
        RxJavaPlugins.setIoSchedulerHandler(null)
        held.triggerActions()                                                     // what the abort left of them goes on

        backEndVoiceLipSync(openWithBackEndPicture(fresh = false))                // the next job: its own clip (2 frames, not 4)
        val token = UsageTracker.getInstance(app).token
        // Only one back-end run carries this user's token, the second job's. The aborted job's
        // held requests, run after the abort, started none.
        assertEquals(1, LocalBackend.start().runs().count { it.contains(token) })
    }

    @Test
    fun aGalleryPictureKeepsItsTabAndGivesSevenSecondsOfRecording() {
        // One 64×64 gallery photo, so a correct gallery tab shows exactly one row.
        TestMediaStore.install().addPhoto(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), "face")
        val activity = openChooseMedia()
        val view = current(activity).requireView()
        val io = LinkedBlockingQueue<Runnable>()                                   // the back-end's list is held back
        // Schedulers.from with a queueing executor keeps every IO task in io until the test runs
        // it by hand.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { io.add(it) } }
        view.findViewById<TabLayout>(IdRes.tabs).getTabAt(1)!!.select()          // pictures: their list is asked for
        // generateSequence stops at the first null poll, so this runs only the tasks already
        // queued, which asks for the pictures list.
        generateSequence { io.poll() }.forEach { it.run() }
        // Blocks up to 10 s for the next queued task, the list's delivery. The !! fails the test
        // if nothing arrives in time.
        val lateList = io.poll(10, TimeUnit.SECONDS)!!                            // it has come, not yet handed over
        RxJavaPlugins.setIoSchedulerHandler(null)
        view.findViewById<TabLayout>(IdRes.bottomTabs).getTabAt(1)!!.select()    // gallery
        // The pictures list is delivered only after the gallery tab is chosen; the assertion below
        // checks it did not replace the gallery's single photo.
        lateList.run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, view.findViewById<RecyclerView>(IdRes.rvMedia).adapter!!.itemCount)
        clickRow(current(activity), IdRes.rvMedia, 0)
        assertTrue(pumpUntil(app) { nav(activity).currentDestination?.id == IdRes.zenreVelFragment })

        val screen = current(activity).requireView()
        screen.findViewById<View>(IdRes.btnVoiceRecord).performClick()
        // With a gallery picture, the recording limit shown is seven seconds.
        assertEquals(" / 0:07", screen.findViewById<TextView>(IdRes.txtMax).text.toString())
        // Six seconds in, under the 7 s limit, recording still runs; three more (9 s in all) pass
        // the limit plus its extra second, and it has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(VoiceRecorderHelper.obtain(app).isRecording())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))           // the limit and its one second more
        assertTrue(!VoiceRecorderHelper.obtain(app).isRecording())
    }
}

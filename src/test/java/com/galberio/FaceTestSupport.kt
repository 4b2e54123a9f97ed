/*
 * Test helper for the face-changer screens under Robolectric. prepare can reset singletons. It
 * also starts the local back-end and the messaging content provider, sets the cropper's texture
 * size and grants gallery permissions. launch and launchFromHome then open GalbeRioActivity,
 * either directly with a FaceSwapConfig extra or by following the intent the home screen starts.
 * Started services don't run by themselves here, so pumpUntil and deliverPushes run each started
 * service intent through FSService while advancing the main looper. The other helpers find the
 * current destination, lay views out at 1080×2400 so list rows exist, and read frames of result
 * videos.
 */
package com.galberio

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import ads.AdKeys
import ads.NativeKey
import backend.LocalBackend
import com.galberio.activity.GalbeRioActivity
import com.galberio.model.ToolMenu
import com.galberio.service.FSService
import moduleconfig.FaceSwapConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.resid.IdRes
import java.io.File
import java.time.Duration

/** Drives the face changer as the home screen and the system would: config, permissions, pushes. */
object FaceTestSupport {

    /**
     * Only the tool, key and title vary; the ad and native flags are fixed names and the other
     * arguments are null.
     */
    fun config(tool: ToolMenu, key: String?, title: Int): FaceSwapConfig =
        FaceSwapConfig(null, AdKeys("module_inters_enabled", "module_top_ad_enabled", ""), null,
            NativeKey("module_native_enabled"), null, null, null).apply {
            toolMenu = tool
            this.key = key
            titleRes = title
        }

    /** Each test is a fresh install: the process-wide singletons of the last test's app are dropped. */
    fun freshProcess() {
        // Each listed static is set to null by reflection so the next getInstance builds one for
        // the current test's application; a renamed field makes getDeclaredField throw.
        for ((cls, field) in listOf(
            app.swap.SwapViewModel::class.java to "instance", app.zenrevel.ZenreVelViewModel::class.java to "instance",
            com.galberio.db.FSRepo::class.java to "INSTANCE",
            com.galberio.db.VideoHistoryDB::class.java to "INSTANCE",
            androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance"
        )) cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // the share provider's folders (this test's files dir, not the last test's)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Opens the home screen, taps its tile (position in the grid) and follows it into GalbeRioActivity. */
    fun launchFromHomeTile(app: Application, position: Int, fresh: Boolean = true): ActivityController<GalbeRioActivity> = launchFromHome(app, fresh) { home ->
        uk.co.peldaria.photo.camera.pics.testing.PhotoFlow.tile(home, position).performClick()
    }

    /** Opens the home screen, taps what tap() taps and follows it into GalbeRioActivity. */
    fun launchFromHome(app: Application, fresh: Boolean = true, tap: (Activity) -> Unit): ActivityController<GalbeRioActivity> {
        prepare(app, fresh)
        val home = Robolectric.buildActivity(uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity::class.java, Intent()).setup().get()
        // With a done that never holds, this just runs the looper and pushes for 500 ms.
        pumpUntil(app, 500) { false }
        // Discards any activity started while home settled, so only the tap's start is followed.
        shadowOf(home).nextStartedActivity
        tap(home)
        var started: Intent? = null
        // Polls for up to 15 s until the tap starts an activity, then builds GalbeRioActivity from
        // that intent.
        pumpUntil(app) { started = shadowOf(home).nextStartedActivity; started != null }
        return Robolectric.buildActivity(GalbeRioActivity::class.java, started).setup()
    }

    /** Starts the back-end, grants the gallery permission and opens GalbeRioActivity as the home screen does. */
    fun launch(app: Application, tool: ToolMenu, key: String?, title: Int, fresh: Boolean = true): ActivityController<GalbeRioActivity> {
        prepare(app, fresh)
        // The config goes under the "configure" extra, as the home screen would send it.
        val intent = Intent(app, GalbeRioActivity::class.java).putExtra("configure", config(tool, key, title))
        return Robolectric.buildActivity(GalbeRioActivity::class.java, intent).setup()
    }

    private fun prepare(app: Application, fresh: Boolean) {
        if (fresh) freshProcess()
        LocalBackend.start()
        // Robolectric's log output goes to stdout so the app's logs show in the test run.
        org.robolectric.shadows.ShadowLog.stream = System.out
        // Robolectric starts no content providers: start the messaging stand-in's, as the system does.
        Robolectric.setupContentProvider(com.google.firebase.messaging.MessagingInitProvider::class.java, app.packageName + ".fcm-init")
        // No GL here: give the cropper the texture size its GL probe would find on a device.
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // Both the newer images permission and the older storage one are granted, so the check
        // passes whichever one the code asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Runs the main looper and hands the started messaging-service intents to FSService until done() or timeout. */
    fun pumpUntil(app: Application, timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper by 20 ms of fake time, runs the started service
            // intents through FSService, runs what they posted, then checks done. The 25 ms real
            // sleep lets background threads such as network calls move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            deliverPushes(app)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        // One last check at timeout, so a condition met during the final sleep still counts.
        return done()
    }

    /** The system's part: each intent started for the messaging service runs FSService. */
    fun deliverPushes(app: Application) {
        while (true) {
            // Drains every started service intent, building FSService for each and giving it one
            // start command.
            val intent = shadowOf(app).nextStartedService ?: return
            Robolectric.buildService(FSService::class.java, intent).create().startCommand(0, 1)
        }
    }

    fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_activity_main) as androidx.navigation.fragment.NavHostFragment).navController

    /** The fragment or dialog of the current destination. */
    fun current(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(IdRes.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.last()

    /** Lays out a view tree (a dialog's or the screen's) so lists have rows to click. */
    fun layout(root: View) {
        // Exact 1080×2400 specs give a phone-sized frame, so a RecyclerView binds the rows that
        // fit.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
    }

    /** Clicks row i of the RecyclerView with the given id in the fragment's view. */
    fun clickRow(fragment: Fragment, listId: Int, i: Int, long: Boolean = false) {
        // Dialog fragments are searched in their window's decor view, other fragments in their own
        // view.
        val root = (fragment as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: fragment.requireView()
        layout(root)
        val rv = root.findViewById<RecyclerView>(listId)
        // A second pass before looking up the row, since findViewHolderForAdapterPosition only
        // finds rows already laid out.
        layout(root)
        // !! fails when row i isn't laid out, for example a row below what a 2400-high frame
        // shows.
        val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
        if (long) row.performLongClick() else row.performClick()
    }

    /** Whether the activity started one with this action (those started before it are passed over). */
    fun started(activity: Activity, action: String): Boolean =
        generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == action }

    /** A frame of a result video (MP4), and the number of its frames. */
    fun videoFrame(video: File, frame: Int = 0): java.awt.image.BufferedImage = org.jcodec.api.awt.AWTFrameGrab.getFrame(video, frame)

    /**
     * The frame count comes from the video track's metadata, read with JCodec.
     */
    fun videoFrames(video: File): Int =
        org.jcodec.api.FrameGrab.createFrameGrab(org.jcodec.common.io.NIOUtils.readableChannel(video)).videoTrack.meta.totalFrames

    /** A picture of a face as the gallery holds it: a solid colour square. */
    fun galleryPicture(app: Application, color: Int): Uri {
        // Always the same cache file, overwritten each call with a 240×240 JPEG at quality 95; a
        // file URI to it is returned.
        val file = File(app.cacheDir, "gallery_face.jpg")
        val bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }
}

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

/** Drives the face changer as the home screen and the system would: config, permissions, pushes. */
object FaceTestSupport {

    fun config(tool: ToolMenu, key: String?, title: Int): FaceSwapConfig =
        FaceSwapConfig(null, AdKeys("module_inters_enabled", "module_top_ad_enabled", ""), null,
            NativeKey("module_native_enabled"), null, null, null).apply {
            toolMenu = tool
            this.key = key
            titleRes = title
        }

    /** Starts the back-end, grants the gallery permission and opens GalbeRioActivity as the home screen does. */
    fun launch(app: Application, tool: ToolMenu, key: String?, title: Int): ActivityController<GalbeRioActivity> {
        LocalBackend.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent(app, GalbeRioActivity::class.java).putExtra("configure", config(tool, key, title))
        return Robolectric.buildActivity(GalbeRioActivity::class.java, intent).setup()
    }

    /** Runs the main looper and hands the started messaging-service intents to FSService until done() or timeout. */
    fun pumpUntil(app: Application, timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            deliverPushes(app)
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return done()
    }

    /** The system's part: each intent started for the messaging service runs FSService. */
    fun deliverPushes(app: Application) {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            Robolectric.buildService(FSService::class.java, intent).create().startCommand(0, 1)
        }
    }
}

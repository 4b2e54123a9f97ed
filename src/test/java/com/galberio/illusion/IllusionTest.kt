/*
 * Checks the illusion tool: a picked device photo plus a theme must reach the result screen with a
 * picture whose centre keeps the photo's red, and Save and Share must act on that picture. A
 * second test checks that generating with no theme shows an alert and stays on the theme screen.
 * Both answer the photo picker's activity request with a generated picture. The first installs
 * TestMediaStore, so a save can be counted as a gallery row.
 */
package com.galberio.illusion

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import app.resid.FsStrings
import app.resid.IdRes
import app.resources4.ViewIdResources
import app.swap.SwapViewModel
import app.ui.binding.IllusionResultBinding
import com.galberio.FaceTestSupport
import com.galberio.FaceTestSupport.clickRow
import com.galberio.FaceTestSupport.current
import com.galberio.FaceTestSupport.nav
import com.galberio.FaceTestSupport.pumpUntil
import com.galberio.model.ToolMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IllusionTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun aDevicePhotoAndAThemeReachTheIllusionResult() {
        // Installed before the launch, so saves made by the result screen land in gallery.rows.
        val gallery = TestMediaStore.install()
        // launchFromHome hands over the home view, and clicking its illusion button is what opens
        // the tool here.
        val activity = FaceTestSupport.launchFromHome(app) { home ->             // the home screen's illusion button
            home.findViewById<View>(ViewIdResources.pe_home_illusion).performClick()
        }.get()
        val nav = nav(activity)
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.photoSelectionFragment })
        // the system photo picker opens at once; it returns the test's photo
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picture is red, rgb(200, 30, 40), so the colour at the result's centre can be traced
        // back to it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FaceTestSupport.galleryPicture(app, Color.rgb(200, 30, 40))))
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.themeSelectionFragment })

        // Clicks the first theme once the theme list has a row, because clickRow throws until
        // then.
        pumpUntil(app) { runCatching { clickRow(current(activity), IdRes.rvMedia, 0); true }.getOrDefault(false) }
        current(activity).requireView().findViewById<View>(IdRes.generate).performClick()
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.illusionResultFragment })

        val swap = SwapViewModel.getInstance(app)
        // Waits up to 30000 ms for the generated file.
        assertTrue(pumpUntil(app, 30000) { swap.outputFile.value != null })
        val bytes = swap.outputFile.value!!.readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Red above 150 at the centre carries through the input's red of 200.
        assertTrue(Color.red(picture.getPixel(picture.width / 2, picture.height / 2)) > 150)

        // the picture across the screen; Save (the first tap asks for consent) puts it in the gallery, Share sends it
        val screen = current(activity).requireView()
        val result = DataBindingUtil.getBinding<IllusionResultBinding>(screen)!!
        // Measures the screen, so widths and heights are real before they are compared.
        FaceTestSupport.layout(screen)
        assertEquals(screen.width, result.mainImage.width)
        // Both buttons must be shown and taller than 0, so they are visible rather than collapsed.
        assertTrue(result.shareSaveButton.isShown && result.shareSaveButton.height > 0 && result.shareOneButton.isShown && result.shareOneButton.height > 0)
        result.shareSaveButton.performClick()
        result.shareSaveButton.performClick()
        // Exactly one row: the two taps produce a single save.
        assertEquals(1, gallery.rows.size)
        result.shareOneButton.performClick()
        // Share starts an ACTION_SEND intent, not the chooser that the face-swap result screen
        // starts.
        assertTrue(FaceTestSupport.started(activity, Intent.ACTION_SEND))
    }

    @Test
    fun generatingWithoutAThemeAlertsAndStays() {
        val activity = FaceTestSupport.launch(app, ToolMenu.ILLUSION_DIFFUSION, null, FsStrings.fs_videos).get()
        val nav = nav(activity)
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.photoSelectionFragment })
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FaceTestSupport.galleryPicture(app, Color.GRAY)))
        assertTrue(pumpUntil(app) { nav.currentDestination?.id == IdRes.themeSelectionFragment })
        // No theme was clicked, so the generate press must be refused.
        current(activity).requireView().findViewById<View>(IdRes.generate).performClick()
        // The condition never holds, so the wait only lets up to 500 ms of queued work run, and
        // the toast is present before it is read.
        pumpUntil(app, 500) { false }
        assertEquals(app.getString(FsStrings.ill_theme_selection_alert_choose), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Staying on themeSelectionFragment shows that the refused press did not navigate.
        assertEquals(IdRes.themeSelectionFragment, nav.currentDestination?.id)
    }
}

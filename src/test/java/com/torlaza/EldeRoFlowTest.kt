/*
 * Robolectric tests of the background changer, drawn with native graphics on a 400×800 dp screen.
 * They check colours as drawn: the test photo is a red block on a blue ground, near() compares
 * colours with a small tolerance, and the cut-out, backgrounds and saved files are judged by
 * sampled or all pixels. Search backgrounds come from LocalBackend, whose PixabayRoute gives each
 * query's first hit a colour the test can compute ahead. waitUntil advances the main looper while
 * real threads load images, and server() runs before each test to start the back-end and empty
 * FileProvider's cache.
 */
package com.torlaza

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import backend.PixabayRoute
import com.torlaza.ui.dialog.DiscardDialog
import com.torlaza.ui.dialog.QualitySaveDialog
import eldero.res.ViewIds
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import uk.co.peldaria.photo.camera.pics.activity.PhotoEditorHomeActivity
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow
import kotlin.math.abs

/**
 * The background changer from the home screen's tile (EldeRoMainActivity.start with an
 * EldeRoConfig in BANNER mode), a JPEG photo of a figure on a plain ground from the gallery, the edit
 * screen, the result and the save.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class EldeRoFlowTest {
    /**
     * Figure, ground and gallery green differ by far more than near's tolerance of 12 per channel,
     * so no sampled pixel can match the wrong one.
     */
    private val figure = Color.rgb(220, 30, 30)
    private val ground = Color.rgb(140, 180, 220)
    private val green = Color.rgb(60, 180, 60)

    @Before
    fun server() {
        LocalBackend.start()
        // FileProvider keeps each authority's folders in a static cache; every test has new ones.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @Test
    fun photoToColourThenSearchedBackgroundToResultAndSave() {
        val activity = startFromHome()
        pickFromHomeGallery(activity)

        // A plain colour as the background, from the gallery option of the edit screen.
        val background = activity.findViewById<View>(ViewIds.layout_bg)
        (activity.findViewById<View>(ViewIds.image_gallery).parent as View).performClick()
        // A 200×300 plain green picture, saved as PNG since its name does not end in .jpg.
        answerPicker(activity, picture("green.png") {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(green) }
        })
        // The centre pixel shows the cut-out figure and the pixel near the top-left corner shows
        // the background, so the second value tracks the background alone.
        waitUntil("the gallery background") { near(centreAndCorner(background).second, green) }
        assertTrue(near(centreAndCorner(background).first, figure))
        val galleryOption = activity.findViewById<View>(ViewIds.image_gallery).parent as android.view.ViewGroup
        // Each background option's third child is its check mark; it is visible on the chosen
        // option.
        assertEquals(View.VISIBLE, galleryOption.getChildAt(2).visibility)

        // None clears it: the plain ground of the screen shows, and the check moves to None.
        val noneOption = activity.findViewById<View>(ViewIds.image_transparent).parent as android.view.ViewGroup
        noneOption.performClick()
        waitUntil("no background") { near(centreAndCorner(background).second, Color.WHITE) }
        assertEquals(View.VISIBLE, noneOption.getChildAt(2).visibility)
        assertEquals(View.INVISIBLE, galleryOption.getChildAt(2).visibility)

        // Then a background found by the search (under the list of the 21 search categories).
        assertEquals(21, activity.findViewById<RecyclerView>(ViewIds.rv_category_names).adapter!!.itemCount)
        // Typed words replace the category row while there is text; the search icon clears them.
        val categories = activity.findViewById<View>(ViewIds.rv_category_names).parent as View
        val words = activity.findViewById<EditText>(ViewIds.edit_text)
        val sea = searchedBackground(activity, "sea")
        assertEquals(View.INVISIBLE, categories.visibility)
        // Other words give another background.
        val searched = searchedBackground(activity, "forest")
        // Two different queries map to colours that near() tells apart.
        assertFalse(near(sea, searched))
        (words.parent as android.view.ViewGroup).getChildAt(1).performClick()
        idle()
        assertEquals("", words.text.toString())
        assertEquals(View.VISIBLE, categories.visibility)

        val result = okToResult(activity, searched)

        // Save: billing answers unpaid, so the half-size copy is written and the upsell shown.
        activity.findViewById<View>(ViewIds.text_save).performClick()
        val saved = File(activity.filesDir, "EldeRo/low_high_quality_work.png")
        // Waits until the file has bytes and the quality dialog is up, so it is not decoded while
        // still being written.
        waitUntil("the saved copy") { saved.length() > 0 && quality(activity) != null }
        val copy = BitmapFactory.decodeFile(saved.absolutePath)
        // The unpaid copy is half size in each dimension, using integer division: a result 481 px
        // wide gives a copy 240 px wide.
        assertEquals(result.width / 2, copy.width)
        assertEquals(result.height / 2, copy.height)
        assertFigureOver(copy, searched)
        assertTrue(ShadowToast.getTextOfLatestToast().toString().endsWith(saved.absolutePath))

        // Share hands the result file to the share sheet.
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(ViewIds.text_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream is the full result file, not the half-size saved copy.
        assertTrue(shared.toString().endsWith("temp_high_quality_work.png"))
    }

    @Test
    fun cameraAsksForThePermissionThenTheTakenPhotoOpensTheEditScreen() {
        val activity = startFromHome()
        findByDescription(activity, "Camera", ImageView::class.java, clickable = true).performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Granting in the application's shadow does not answer the activity's pending request, so
        // its callback is called with the same request code and a granted result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes a JPEG of the test photo to the EXTRA_OUTPUT uri, as a camera app would, before
        // answering RESULT_OK.
        activity.contentResolver.openOutputStream(output)!!.use { out ->
            photo().compress(Bitmap.CompressFormat.JPEG, 95, out)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        waitForEditLayer(activity)
        okToResult(activity, searchedBackground(activity, "sea"))
    }

    @Test
    fun theCutOutMovesWithADragAndItsRemoveHandleAsksToDiscard() {
        val activity = startFromHome()
        pickFromHomeGallery(activity)
        val background = activity.findViewById<View>(ViewIds.layout_bg)
        val layer = activity.findViewById<android.view.ViewGroup>(ViewIds.image_fg).getChildAt(0)
        // The figure sits at the photo's centre (columns 70–169 of 240 centre on 120, rows 100–259
        // of 360 on 180). The drag from the layer's centre moves it 80 px right.
        val cx = layer.width / 2f
        val cy = layer.height / 2f
        touch(layer, MotionEvent.ACTION_DOWN, cx, cy)
        touch(layer, MotionEvent.ACTION_MOVE, cx + 80, cy)
        touch(layer, MotionEvent.ACTION_UP, cx + 80, cy)
        val moved = drawn(background)
        // The figure is now 80 px right of the background's centre, and the centre no longer shows
        // it.
        assertTrue(near(moved.getPixel(background.width / 2 + 80, background.height / 2), figure))
        assertFalse(near(moved.getPixel(background.width / 2, background.height / 2), figure))

        // The remove handle sits on the layer's top-left corner, where the frame's left edge (first
        // drawn column of the middle row) meets its top edge (first drawn row of the middle column).
        val drawn = drawn(layer)
        // The first column with any alpha in the middle row is the frame's left edge. For the top
        // edge the column is shifted by the same 80 px, since the layer's drawing has moved. first
        // throws if nothing was drawn.
        val left = (0 until layer.width).first { Color.alpha(drawn.getPixel(it, layer.height / 2)) != 0 }
        val top = (0 until layer.height).first { Color.alpha(drawn.getPixel(layer.width / 2 + 80, it)) != 0 }
        // A down event alone on the corner handle brings up the discard dialog.
        touch(layer, MotionEvent.ACTION_DOWN, left.toFloat(), top.toFloat())
        idle()
        assertNotNull(discard(activity))
    }

    @Test
    fun backClosesTheSearchFirstThenAsksAndDiscardGoesHome() {
        val activity = startFromHome()
        pickFromHomeGallery(activity)

        // The search button opens the search panel: back closes it and asks nothing.
        findByDescription(activity, "Search", ImageView::class.java, clickable = true).performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The first back only closes the search panel: no dialog, and the edit screen stays.
        assertNull(discard(activity))
        assertEquals(ViewIds.eldeRoEditFragment, destination(activity))

        // The next back asks; discarding leaves the edit screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = discard(activity)
        assertNotNull(dialog)
        dialog!!.requireView().findViewById<View>(ViewIds.text_discard).performClick()
        idle()
        assertEquals(ViewIds.eldeRoHomeFragment, destination(activity))
        assertFalse(dialog.isAdded)
    }

    /** The home screen's background tile, which starts EldeRoMainActivity with its EldeRoConfig. */
    private fun startFromHome(): EldeRoMainActivity {
        // The home screen is built and resumed, then its started intents are cleared so the tile's
        // launch is the next one read.
        val home = Robolectric.buildActivity(PhotoEditorHomeActivity::class.java, Intent()).setup().get()
        idle()
        shadowOf(home).clearNextStartedActivities()
        // Tile 7 on the home screen.
        PhotoFlow.tile(home, 7).performClick()
        waitUntil("the background changer") { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(EldeRoMainActivity::class.java.name, started.component!!.className)
        // EldeRoMainActivity is built from the exact intent the tile started, so whatever the tile
        // put in it reaches the activity.
        val activity = Robolectric.buildActivity(EldeRoMainActivity::class.java, started).setup().get()
        idle()
        assertEquals(ViewIds.eldeRoHomeFragment, destination(activity))
        return activity
    }

    /** Home's gallery button, a photo the test made, then the edit screen once the cut-out is in. */
    private fun pickFromHomeGallery(activity: EldeRoMainActivity) {
        findByDescription(activity, "Gallery", ImageView::class.java, clickable = true).performClick()
        answerPicker(activity, picture("figure.jpg") { photo() })
        waitForEditLayer(activity)
    }

    /** A figure on a plain ground. */
    private fun photo(): Bitmap = Bitmap.createBitmap(240, 360, Bitmap.Config.ARGB_8888).apply {
        eraseColor(ground)
        // The figure fills columns 70 to 169 and rows 100 to 259 (100×160 px) of the 240×360
        // photo.
        for (y in 100 until 260) for (x in 70 until 170) setPixel(x, y, figure)
    }

    /** Words in the search box, then their first hit (once its thumbnail shows) as the background. */
    private fun searchedBackground(activity: EldeRoMainActivity, words: String): Int {
        // The back-end's colour has no alpha, and OR with BLACK sets it to 0xFF. near() needs
        // alpha above 240, so without it the check could never pass.
        val colour = Color.BLACK or PixabayRoute.colourOf(PixabayRoute.idOf(words, 0))
        activity.findViewById<EditText>(ViewIds.edit_text).setText(words)
        val list = activity.findViewById<RecyclerView>(ViewIds.rv_images)
        waitUntil("the hits for $words") {
            // The first hit counts as shown only when its thumbnail's centre has the expected
            // colour; a view holder that is not yet bound gives null, so the wait goes on.
            list.findViewHolderForAdapterPosition(0)?.let { near(centreAndCorner(it.itemView).first, colour) } == true
        }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val background = activity.findViewById<View>(ViewIds.layout_bg)
        waitUntil("the background for $words") { near(centreAndCorner(background).second, colour) }
        return colour
    }

    /** OK, then the result, which must hold the figure over the background's colour. */
    private fun okToResult(activity: EldeRoMainActivity, colour: Int): Bitmap {
        shadowOf(activity).clickMenuItem(ViewIds.toolbar_ok)
        waitUntil("the result screen") { destination(activity) == ViewIds.eldeRoResultFragment }
        // The result screen's image is read from the file it writes, temp_high_quality_work.png
        // under EldeRo.
        val result = BitmapFactory.decodeFile(File(activity.filesDir, "EldeRo/temp_high_quality_work.png").path)
        assertFigureOver(result, colour)
        return result
    }

    /** Every pixel more than 4 px outside the box of the figure's pixels has the background's colour. */
    private fun assertFigureOver(bmp: Bitmap, colour: Int) {
        val w = bmp.width
        // Pixels are read row by row into one array, so index i is column i % w and row i / w.
        // With w = 240, i = 485 is pixel (5, 2).
        val px = IntArray(w * bmp.height).also { bmp.getPixels(it, 0, w, 0, 0, w, bmp.height) }
        val fig = px.indices.filter { near(px[it], figure) }
        assertTrue(fig.isNotEmpty())
        // The box around every figure-coloured pixel is widened by 4 px each way, allowing for
        // blended edges. Figure columns 70–169 give 66–173.
        val xs = fig.map { it % w }.let { it.min() - 4..it.max() + 4 }
        val ys = fig.map { it / w }.let { it.min() - 4..it.max() + 4 }
        // Any pixel outside the box in either direction must match the background colour; the
        // message names its column and row.
        for (i in px.indices) if (i % w !in xs || i / w !in ys) assertTrue("pixel ${i % w},${i / w}", near(px[i], colour))
    }

    private fun waitForEditLayer(activity: EldeRoMainActivity) {
        waitUntil("the edit screen") { destination(activity) == ViewIds.eldeRoEditFragment }
        waitUntil("the cut-out layer") {
            (activity.findViewById<android.view.ViewGroup>(ViewIds.image_fg)?.childCount ?: 0) > 0
        }
    }

    private fun answerPicker(activity: Activity, uri: Uri) {
        // The first idle lets the picker request be started, and the second lets the activity
        // handle the picked uri.
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun picture(name: String, make: () -> Bitmap): Uri {
        val bmp = make()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // JPEG only for .jpg names, otherwise PNG, where the quality value of 95 is ignored.
        val format = if (name.endsWith(".jpg")) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        FileOutputStream(file).use { bmp.compress(format, 95, it) }
        return Uri.fromFile(file)
    }

    private fun <T : View> findByDescription(activity: Activity, text: String, type: Class<T>, clickable: Boolean): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Matches by content description; with clickable set, only views with a click listener
        // count. first throws when nothing matches.
        return found.first { type.isInstance(it) && (!clickable || it.hasOnClickListeners()) }
    }

    private fun destination(activity: EldeRoMainActivity): Int? {
        val host = activity.supportFragmentManager
            .findFragmentById(ViewIds.nav_host_fragment_content_torlaza_main) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    private fun discard(activity: EldeRoMainActivity): DiscardDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<DiscardDialog>().firstOrNull()

    private fun quality(activity: EldeRoMainActivity): QualitySaveDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<QualitySaveDialog>().firstOrNull()

    /** The colours at the middle and near the top-left corner of a view, as drawn. */
    private fun centreAndCorner(view: View): Pair<Int, Int> {
        val bmp = drawn(view)
        // The second colour is sampled at (3, 3), a few pixels in from the corner.
        return bmp.getPixel(view.width / 2, view.height / 2) to bmp.getPixel(3, 3)
    }

    /**
     * Each RGB channel must differ by less than 12, and only a's alpha is checked, which must be
     * above 240. With (220,30,30), red 231 is near and 232 is not.
     */
    private fun near(a: Int, b: Int): Boolean =
        abs(Color.red(a) - Color.red(b)) < 12 && abs(Color.green(a) - Color.green(b)) < 12 &&
            abs(Color.blue(a) - Color.blue(b)) < 12 && Color.alpha(a) > 240

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = android.os.SystemClock.uptimeMillis()
        // Down time and event time are both now with no meta state; idling after each event lets
        // the view's handling run before the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    /**
     * A new bitmap of the view's size is drawn into; createBitmap throws on a width or height of
     * 0, so the view must be laid out.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (its clock too) while real threads work, until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // The 20 s deadline is wall time. Each round advances the looper's clock 50 ms and sleeps
        // 5 ms so real worker threads can finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}

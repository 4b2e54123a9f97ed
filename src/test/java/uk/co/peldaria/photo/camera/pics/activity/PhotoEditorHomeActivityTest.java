/*
 * Exercises the home screen under Robolectric. Each test builds the activity with the image
 * permissions granted and idles with ChainDriver. It then taps a tile, a dialog button or Back, or
 * passes a notification extra. It checks the intent recorded as started, the dialog fragment shown
 * or whether the activity is finishing. Started intents are read off the shadow one at a time, in
 * order, so tests throw away earlier ones before tapping. Tiles are reached by position through
 * PhotoFlow.tile, and the chosen tool comes back as the KEY_MODULE_NAME extra.
 */
package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.util.ArrayList;

import app.resources4.DrawableResIds;
import app.resources4.ViewIdResources;
import com.cybetia.ExitDialog;
import com.paywall_loading.PaywallLoadingDialog;
import com.rate.RateDialog;
import com.willy.ratingbar.ScaleRatingBar;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.dialogs.FirstInfoDialog;
import uk.co.peldaria.photo.camera.pics.testing.PhotoFlow;
import uk.co.peldaria.photo.camera.pics.testing.TestMediaStore;
import utils.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorHomeActivityTest {
    /** Home, with the media permission held (the photo tiles and collage ask for it). */
    private PhotoEditorHomeActivity open(Intent intent) {
        // The permissions are granted on the application before the activity is built and set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.permissionsFor("image"));
        PhotoEditorHomeActivity home = Robolectric.buildActivity(PhotoEditorHomeActivity.class, intent).setup().get();
        ChainDriver.idle(500);
        return home;
    }

    private static <T extends Fragment> T shown(PhotoEditorHomeActivity home, Class<T> type) {
        // Returns the first attached fragment of the given type, or null when there is none; every
        // dialog in these tests is found this way.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void firstCreateClosesTheUnpaidPaywallThenShowsTheFirstInfoDialog() {
        // An empty intent carries no static_notif_btn_id, unlike the notification tests, where the
        // info dialog is absent.
        PhotoEditorHomeActivity home = open(new Intent());
        assertNotNull(shown(home, FirstInfoDialog.class));
    }

    @Test
    public void tileTapAsksForTheMediaPermissionThenThePickerListsThePhotos() throws Exception {
        PhotoEditorHomeActivity home = open(new Intent());
        // Permissions are denied only after open, so the tile tap meets them missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtils.permissionsFor("image"));
        TestMediaStore.install().addPhoto(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), "photo1");
        // Throws away the intent already recorded, so the next read after the tap is the tap's
        // own.
        shadowOf(home).getNextStartedActivity();
        PhotoFlow.tile(home, 16).performClick(); // the blur tile
        ChainDriver.idle(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The request must name the same permission set that open granted.
        assertArrayEquals(PermissionUtils.permissionsFor("image"), asked.requestedPermissions);
        // The system's permission screen opens, not the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result callback is invoked directly, with the request's own code and permissions and
        // a GRANTED result.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ChainDriver.idle(100);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals("BLURE", String.valueOf(picker.getSerializableExtra("KEY_MODULE_NAME")));
        // A picker built from the recorded intent must list the one photo added above.
        RecyclerView photos = Robolectric.buildActivity(PhotoPickerActivity.class, picker).setup().get().findViewById(ViewIdResources.recycler_view_photos);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    @Test
    public void everySixthTileTapAsksForARatingAndTheToolWaitsForTheAnswer() {
        PhotoEditorHomeActivity home = open(new Intent());
        // Five taps, then every recorded intent is drained, so only the effect of the sixth tap is
        // seen.
        for (int i = 0; i < 5; i++) PhotoFlow.tile(home, 16).performClick();
        ChainDriver.idle(100);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        PhotoFlow.tile(home, 16).performClick();
        ChainDriver.idle(100);
        RateDialog rate = shown(home, RateDialog.class);
        assertNotNull(rate);
        // Nothing is started while the dialog is up: the tool waits for the answer.
        assertNull(shadowOf(home).getNextStartedActivity());
        ScaleRatingBar stars = rate.requireView().findViewById(app.resources.R.id.rateBar);
        ((ViewGroup) stars).getChildAt(4).performClick();
        rate.requireView().findViewById(app.resources.R.id.btnRateNow).performClick();
        ChainDriver.idle(100);
        // After rate now, the picker is recorded first and then the store page for the app's own
        // package.
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals("BLURE", String.valueOf(picker.getSerializableExtra("KEY_MODULE_NAME")));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void cameraTileTakesAPhotoThenOpensTheEditorWithIt() throws Exception {
        // CAMERA is granted before open, so the camera tile goes straight to capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        PhotoFlow.tile(home, 3).performClick();
        ChainDriver.idle(100);
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture must be started for result with request code 444.
        assertEquals(444, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Three bytes are written to the EXTRA_OUTPUT Uri before RESULT_OK arrives, so the output
        // is not empty when the result is handled.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // receiveResult pairs the result with the recorded capture intent.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorEditorActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<?> photos = (ArrayList<?>) editor.getSerializableExtra("SELECTED_PHOTOS");
        // The editor must receive exactly one path in SELECTED_PHOTOS.
        assertEquals(1, photos.size());
    }

    @Test
    public void collageTileOpensTheGridPickerForTwoToNineImages() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        PhotoFlow.tile(home, 9).performClick();
        ChainDriver.idle(100);
        // Request code 1001 and the 9 and 2 limits are the same extras GridPickerActivityTest
        // builds by hand.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("uk.co.peldaria.photo.camera.pics.activity.GridPickerActivity", picker.intent.getComponent().getClassName());
        assertEquals(1001, picker.requestCode);
        assertEquals(9, picker.intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        assertEquals(2, picker.intent.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0));
    }

    @Test
    public void monkeyTileOpensTheFaceChangerOnTheMonkeyFilter() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        PhotoFlow.tile(home, 2).performClick();
        ChainDriver.idle(100);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Only the started component's class name is checked.
        assertEquals("com.galberio.activity.GalbeRioActivity", started.getComponent().getClassName());
    }

    @Test
    public void backgroundTileOpensTheBackgroundChanger() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        PhotoFlow.tile(home, 7).performClick();
        ChainDriver.idle(100);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.torlaza.EldeRoMainActivity", started.getComponent().getClassName());
    }

    @Test
    public void firstInfoChoiceOpensItsTool() {
        PhotoEditorHomeActivity home = open(new Intent());
        FirstInfoDialog info = shown(home, FirstInfoDialog.class);
        View action = info.requireView().findViewById(ViewIdResources.tv_continue);
        action.performClick(); // continue: the second description
        // After the second tap, the picker intent carries no KEY_MODULE_NAME at all, unlike tile
        // picks.
        action.performClick(); // start: the transform step opens the plain editor's picker
        ChainDriver.idle(100);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertNotNull(picker);
        assertNull(picker.getSerializableExtra("KEY_MODULE_NAME"));
    }

    @Test
    public void premiumIconOpensThePaywallWhichClosesUnpaid() {
        PhotoEditorHomeActivity home = open(new Intent());
        View premium = home.findViewById(ViewIdResources.imagePremium);
        assertEquals(View.VISIBLE, premium.getVisibility());
        premium.performClick();
        // executePendingTransactions attaches the dialog fragment before shown looks it up.
        home.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(shown(home, PaywallLoadingDialog.class));
        ChainDriver.idle(500);
        // After 500 ms of idling the dialog has closed, with no purchase made.
        assertNull(shown(home, PaywallLoadingDialog.class));
    }

    @Test
    public void dripNotificationOpensTheDripTool() {
        // static_notif_btn_id with a drawable id chooses the tool, and the picker starts during
        // setup with no tile tap.
        PhotoEditorHomeActivity home = open(new Intent().putExtra("static_notif_btn_id", DrawableResIds.ic_drip_notif));
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals("DRIP", String.valueOf(picker.getSerializableExtra("KEY_MODULE_NAME")));
        // The first-info dialog is not shown when a notification opened the screen.
        assertNull(shown(home, FirstInfoDialog.class));
    }

    @Test
    public void stayClosesTheExitDialog() {
        PhotoEditorHomeActivity home = open(new Intent());
        home.getOnBackPressedDispatcher().onBackPressed();
        ChainDriver.idle(100);
        // Cancel must close only the dialog, leaving the home screen running.
        shown(home, ExitDialog.class).requireView().findViewById(app.resources.R.id.btnCancel).performClick();
        ChainDriver.idle(100);
        assertNull(shown(home, ExitDialog.class));
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsGearOpensTheSettingsScreen() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(ViewIdResources.imageViewSettings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorSettingsActivity.class.getName(), settings.getComponent().getClassName());
        // CONFIGURATION_KEY must be present; its contents are not checked.
        assertNotNull(settings.getSerializableExtra("CONFIGURATION_KEY"));
    }

    @Test
    public void backShowsTheExitDialogAndExitFinishes() {
        PhotoEditorHomeActivity home = open(new Intent());
        home.getOnBackPressedDispatcher().onBackPressed();
        ChainDriver.idle(100);
        ExitDialog exit = shown(home, ExitDialog.class);
        assertNotNull(exit);
        ViewGroup nativeSlot = exit.requireView().findViewById(app.resources.R.id.nativeLarge);
        // The nativeLarge slot must hold no child views.
        assertEquals(0, nativeSlot.getChildCount());
        exit.requireView().findViewById(app.resources.R.id.btnExit).performClick();
        // isFinishing is already true right after the tap, with no idling.
        assertTrue(home.isFinishing());
    }

    @Test
    public void illusionNotificationOpensTheIllusionToolDirectly() {
        Intent intent = new Intent().putExtra("static_notif_btn_id", DrawableResIds.ic_illusion_notif);
        PhotoEditorHomeActivity home = open(intent);
        Intent started = shadowOf(home).getNextStartedActivity();
        // The illusion notification starts the same class as the monkey tile, directly and with no
        // picker.
        assertEquals("com.galberio.activity.GalbeRioActivity", started.getComponent().getClassName());
    }
}

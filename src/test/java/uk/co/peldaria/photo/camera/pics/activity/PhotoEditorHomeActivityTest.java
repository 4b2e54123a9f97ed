package uk.co.peldaria.photo.camera.pics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources4.DrawableResIds;
import app.resources4.ViewIdResources;
import com.cybetia.ExitDialog;
import uk.co.peldaria.photo.camera.pics.ChainDriver;
import uk.co.peldaria.photo.camera.pics.dialogs.FirstInfoDialog;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorHomeActivityTest {
    private PhotoEditorHomeActivity open(Intent intent) {
        PhotoEditorHomeActivity home = Robolectric.buildActivity(PhotoEditorHomeActivity.class, intent).setup().get();
        ChainDriver.idle(500);
        return home;
    }

    private static <T extends Fragment> T shown(PhotoEditorHomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void firstCreateClosesTheUnpaidPaywallThenShowsTheFirstInfoDialog() {
        PhotoEditorHomeActivity home = open(new Intent());
        assertNotNull(shown(home, FirstInfoDialog.class));
    }

    @Test
    public void tileTapRunsItsToolAfterTheRateDialogAnswers() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        RecyclerView grid = home.findViewById(ViewIdResources.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        grid.findViewHolderForAdapterPosition(16).itemView.performClick(); // the blur tile
        ChainDriver.idle(100);
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals("BLURE", String.valueOf(picker.getSerializableExtra("KEY_MODULE_NAME")));
    }

    @Test
    public void settingsGearOpensTheSettingsScreen() {
        PhotoEditorHomeActivity home = open(new Intent());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(ViewIdResources.imageViewSettings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoEditorSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertNotNull(settings.getSerializableExtra("CONFIGURATION_KEY"));
    }

    @Test
    public void backShowsTheExitDialogAndExitFinishes() {
        PhotoEditorHomeActivity home = open(new Intent());
        home.getOnBackPressedDispatcher().onBackPressed();
        ChainDriver.idle(100);
        ExitDialog exit = shown(home, ExitDialog.class);
        assertNotNull(exit);
        exit.requireView().findViewById(app.resources.R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void illusionNotificationOpensTheIllusionToolDirectly() {
        Intent intent = new Intent().putExtra("static_notif_btn_id", DrawableResIds.ic_illusion_notif);
        PhotoEditorHomeActivity home = open(intent);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("com.galberio.activity.GalbeRioActivity", started.getComponent().getClassName());
    }
}

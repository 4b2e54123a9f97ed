/*
 * onCreate hands this Application to PaywallManager.INSTANCE.init after the superclass call.
 * notificationItems is a static list shared by all code in the process.
 */
package uk.co.peldaria.photo.camera.pics;

import android.app.Application;

import java.util.List;

import app.download.ZipFileInfo;
import app.subscription.PaywallManager;

/**
 * The application: sets up billing once per process and keeps the server's list of asset packs.
 */
public class HPhotoApp extends Application {
    /** The asset packs the server lists; filled by EditorModule.loadFilters, null until then. */
    public static List<ZipFileInfo> notificationItems;

    @Override
    public void onCreate() {
        super.onCreate();
        PaywallManager.INSTANCE.init(this);
    }
}

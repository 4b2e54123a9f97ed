/*
 * Sets up an ad manager for the editor screen, which passes the fixed label "editor", two
 * class-wide key objects and the caller's optional displays to AdManager. The static loadFilters
 * needs no instance; its only effect is to write the server's zip file list into
 * HPhotoApp.notificationItems.
 */
package app.resources4;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

import ads.AdKeys;
import ads.AdManager;
import ads.AdManager.NativeDisplay;
import ads.NativeKey;
import app.download.ApiClient;
import app.download.ZipFileApi;
import app.download.ZipFileInfo;
import uk.co.peldaria.photo.camera.pics.HPhotoApp;

public class EditorModule extends AdManager {
    /**
     * Built once for the class and shared by every instance, since each constructor call passes
     * this same object to the superclass.
     */
    private static final AdKeys adKeys = new AdKeys("module_inters_enabled", "module_top_ad_enabled", "");
    private static final NativeKey nativeKey = new NativeKey("module_native_enabled");

    /**
     * The annotations allow either display to be null, and both are forwarded to AdManager
     * unchanged.
     */
    public EditorModule(@Nullable AdManager.AdTopBottomDisplay topBottomDisplay, @Nullable NativeDisplay nativeDisplay){
        super("editor", topBottomDisplay, adKeys, nativeDisplay, nativeKey);
    }


    // Fetches the list of zip files from the server and keeps it on the app; failures are ignored.
    public static void loadFilters(Context _context) {
        ApiClient.getClient(_context).create(ZipFileApi.class).listZipFiles()
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<List<ZipFileInfo>>() {
                    // Each success replaces the whole shared list, so readers see the previous
                    // value until a request completes.
                    @Override
                    public void onSuccess(List<ZipFileInfo> zipFiles) {
                        HPhotoApp.notificationItems = zipFiles;
                    }

                    // The Disposable is not kept, so nothing here can cancel a request once it has
                    // started.
                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}

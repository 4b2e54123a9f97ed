/*
 * Only the bitmap copy runs on the background thread; onPostExecute then hands that copy to
 * TalneDorHelper from the UI thread, and its listener fills and hides the bar and forwards the
 * result. The callback is called only from onSuccess, so errors and dropped inputs never reach it.
 */
package tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import app.talnedor.TalneDorHelper;
import app.talnedor.TalneDorListener;

/**
 * Cuts the person out of the photo given to execute(photo), through TalneDorHelper's selfie
 * segmentation, and hands the cut-out to the callback on the UI thread. The progress bar is
 * filled and hidden when the cut-out is ready.
 */
public class DripProcessTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private final ProcessCallback callback;
    private final Activity activity;
    private final ProgressBar progressBar;

    public DripProcessTask(ProcessCallback callback, Activity activity, ProgressBar progressBar) {
        this.callback = callback;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... photos) {
        // No photo, or a null first one, yields null, which onPostExecute drops.
        if (photos.length == 0 || photos[0] == null) return null;
        // The copy is a mutable ARGB_8888 bitmap separate from the caller's, and is null if
        // copying fails.
        return photos[0].copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        // A finishing activity drops the result, leaving the bar as it was and the callback
        // uncalled.
        if (photo == null || activity.isFinishing()) return;
        TalneDorHelper.INSTANCE.bitmapForProcessing(photo, new TalneDorListener() {
            @Override
            public void onSuccess(Bitmap cutout) {
                if (progressBar != null) {
                    progressBar.setProgress(100);
                    progressBar.setVisibility(View.GONE);
                }
                // Width and height are those of the copy, which is also passed as the source.
                callback.onProcessed(cutout, photo, photo.getWidth(), photo.getHeight());
            }

            @Override
            public void onError(Exception e) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
    }
}

/*
 * Runs on the UI thread once the wing bitmap exists: it shows a short toast when HumanDetector
 * finds no human in that bitmap, then puts the bitmap into the cover view in either case.
 */
package uk.co.peldaria.photo.camera.pics.layouts;

import android.content.Context;
import android.widget.Toast;

import app.resources4.StringResources;

import detection.HumanDetector;

class ShowResultRunnable implements Runnable {


    final   WingLayout   wingLayout;

    ShowResultRunnable(WingLayout wingLayout) {
        super();
        this.wingLayout = wingLayout;
    }

    @Override
    public void run() {
        if (!HumanDetector.hasHuman(this.wingLayout.wingBitmap)) {

            // The activity itself serves as the toast's context and string source.
            Context context = this.wingLayout;
            Toast.makeText(context, context.getString(StringResources.txt_not_detect_human), Toast.LENGTH_SHORT).show();
        }
        this.wingLayout.coverView.setImageBitmap(this.wingLayout.wingBitmap);

    }
}

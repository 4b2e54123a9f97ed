/*
 * Renders a grid view into a bitmap and writes bitmaps to the shared Pictures folder as PNG or
 * JPEG. On API 29 and above, each save inserts a MediaStore row, streams the compressed image into
 * it and returns a File built from the path FilePathUtils resolves for that row. On older versions
 * it writes fileName plus an extension directly under the external Pictures folder and asks the
 * media scanner to index it. The two save methods follow the same steps and differ in format,
 * extension and how a failure on the newer path is handled.
 */
package app.imaging;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import uk.co.peldaria.photo.camera.pics.polishing.PolishGridView;

public class ImageSaver {

    public static Bitmap captureView(PolishGridView v, int maxWidth) {
        // prepareForCapture is called before drawing so the view is in its capture state when
        // drawn.
        v.prepareForCapture();
        v.invalidate();
        int width = maxWidth;
        // Height follows the view's aspect ratio: a 1080x1440 view with maxWidth 2000 has a ratio
        // of 0.75, which gives a 2000x2666 bitmap.
        int height = (int) (width/(float)(v.getWidth()/(float)v.getHeight()));
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File savePng(Context c, Bitmap bmp, String fileName, String directoryName) throws IOException {
        String path = null;
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isExternalStorageMounted()) {
                FileOutputStream outStream = null;
                try {
                    String relativeLocation;
                    if (directoryName != null) {
                        // directoryName becomes a subfolder of Pictures, for example
                        // Pictures/<directoryName>, and null writes straight into Pictures.
                        relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + directoryName;
                    } else {
                        relativeLocation = Environment.DIRECTORY_PICTURES;
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
                    ContentResolver contentResolver = c.getContentResolver();
                    uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The path is looked up right after the insert, before anything is written. A
                    // null path makes the method return null even if the write succeeds.
                    path = FilePathUtils.getPath(c, uri);
                    outStream = (FileOutputStream) contentResolver.openOutputStream(uri);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                } catch (Exception e) {
                    e.getMessage();
                    path = null;
                    if (uri != null) {
                        c.getContentResolver().delete(uri, null, null);
                    }
                } finally {
                    if (outStream != null) {
                        outStream.close();
                    }
                }
            }
            // When external storage is not mounted, path stays null and the result is null.
            return path != null ? new File(path) : null;

        } else {
            // On older versions there is no try block, so an IOException from opening, writing or
            // closing the file reaches the caller.
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES;
            OutputStream outStream = null;
            File file = new File(extStorageDirectory);
            if (!file.exists()) {
                file.mkdir();
            }
            // fileName gets a ".png" extension here, whereas the MediaStore path uses fileName
            // unchanged as the display name.
            File mFile = new File(extStorageDirectory, fileName + ".png");
            outStream = new FileOutputStream(mFile);
            String[] PATHS = {mFile.getAbsolutePath()};
            // The scan request is made before the bitmap is written. Both callbacks are empty, so
            // the result is not waited on.
            MediaScannerConnection.scanFile(c,
                    PATHS, null,
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {

                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();

            return mFile;

        }

    }

    public static File saveJpeg(Context c, Bitmap bmp, String fileName, String directoryName) throws IOException {
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isExternalStorageMounted()) {
                FileOutputStream outStream = null;
                try {
                    String relativeLocation;
                    if (directoryName != null) {
                        relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + directoryName;
                    } else {
                        relativeLocation = Environment.DIRECTORY_PICTURES;
                    }
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
                    ContentResolver contentResolver = c.getContentResolver();
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    path = FilePathUtils.getPath(c, uri);
                    outStream = (FileOutputStream) contentResolver.openOutputStream(uri);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } catch (Exception e) {
                    // Failures are logged and swallowed. Null is returned on failure.
                    Log.e("File save exception",e.getMessage());
                    path = null;
                } finally {
                    if (outStream != null) {
                        outStream.close();
                    }
                }
            } else {
                // Unlike savePng, this returns null at once when storage is not mounted.
                return null;
            }

            return path != null ? new File(path) : null;

        } else {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES;
            OutputStream outStream = null;
            File file = new File(extStorageDirectory);
            if (!file.exists()) {
                file.mkdir();
            }
            // An existing file with the same name is overwritten by the FileOutputStream.
            File mFile = new File(extStorageDirectory, fileName + ".jpg");
            outStream = new FileOutputStream(mFile);
            String[] PATHS = {mFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(c,
                    PATHS, null,
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {

                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            return mFile;

        }


    }
}

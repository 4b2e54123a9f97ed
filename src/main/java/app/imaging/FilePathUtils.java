/*
 * Turns a content or file Uri into a filesystem path. On API 29 and above, a document Uri from the
 * external storage, downloads or media provider is first rewritten. An external storage id becomes
 * a path directly. A downloads id becomes a downloads content Uri. A media id becomes a MediaStore
 * collection plus an _id selection. Any content Uri left over is then queried for its DATA column.
 * findFileContaining searches a directory for a matching file, and the three authority checks let
 * getPath tell the providers apart.
 */
package app.imaging;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.net.URISyntaxException;

public class FilePathUtils {

    @SuppressLint("NewApi")
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        String selection = null;
        String[] selectionArgs = null;
        // Document URIs are only resolved on API 29 and above
        if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The part after the colon is appended to the external storage root, so an id like
                // "primary:Pictures/a.png" gives "<root>/Pictures/a.png". The volume name before
                // the colon is not used.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // A document id that is not numeric can't be mapped to a download row and gives null.
                try {
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:42" becomes the images collection with _id = 42. A type
                // other than image, video or audio leaves the document Uri in place, but the _id
                // selection is still set.
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                   uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Selection and selectionArgs stay null unless the media branch set them, so for other
        // content Uris the whole Uri is queried and the first row's DATA value is returned.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the absolute path of the first listed file whose full path contains the pattern, or
     * an empty string when the directory is missing or has no match. The match is on the whole
     * path, so a pattern that appears in the directory name matches its first file. listFiles
     * order is not defined.
     */
    public static String findFileContaining(String strAppDirectory, String pattern) {
        File dir = new File(strAppDirectory);
        if (dir.exists() && dir.listFiles() != null) {
            for (final File file : dir.listFiles()) {
                if (file.getAbsolutePath().contains(pattern)) {
                    return file.getAbsolutePath();
                }
            }
        }
        return "";
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}

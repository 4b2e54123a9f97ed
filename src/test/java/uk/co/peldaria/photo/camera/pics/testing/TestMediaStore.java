/*
 * A ContentProvider that mimics the media store with an in-memory row list and real files under
 * the app cache. install registers it and creates its folder. addPhoto goes through insert, which
 * assigns the next id, builds a file path from RELATIVE_PATH and DISPLAY_NAME and appends the row;
 * addPhoto then writes the bitmap to that file as PNG. query, openFile, getType and delete find
 * rows by the id at the end of the URI, and a query without one lists every row newest first.
 */
package uk.co.peldaria.photo.camera.pics.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store on the host: a content provider for the "media" authority, backed by
 * files in a folder. It answers what the app asks of MediaStore (insert with DISPLAY_NAME,
 * MIME_TYPE and RELATIVE_PATH, query by collection or by id with the _data column, openFile).
 */
public class TestMediaStore extends ContentProvider {
    /**
     * One stored item; its id doubles as dateAdded.
     */
    public static class Row {
        public long id;
        public String name;
        public String mime;
        public String relativePath;
        public File file;
        public long dateAdded;
    }

    /**
     * Public so tests can inspect rows; addPhoto relies on insert appending at the end.
     */
    public final List<Row> rows = new ArrayList<>();
    private File root;
    /**
     * Ids start at 1 and are never reused, even after delete.
     */
    private long nextId = 1;

    /** Registers a fresh store for the "media" authority and returns it. */
    public static TestMediaStore install() {
        TestMediaStore store = Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        // Use install rather than setupContentProvider alone, since insert builds every path under
        // root.
        store.root = new File(store.getContext().getCacheDir(), "media-store");
        store.root.mkdirs();
        return store;
    }

    /** Puts a photo into the store, as the camera or another app would, and returns its row. */
    public Row addPhoto(Bitmap bitmap, String name) throws IOException {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // The last row is the one just inserted. Its file is written only after the row exists, so
        // a query in between would list a path with no file yet.
        Row row = rows.get(rows.size() - 1);
        try (FileOutputStream out = new FileOutputStream(row.file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return row;
    }

    public static Bitmap read(Row row) {
        return BitmapFactory.decodeFile(row.file.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Row row = new Row();
        row.id = nextId++;
        row.name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        row.mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        row.relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // The extension is added only when the name has none: "a" with image/jpeg becomes a.jpg,
        // any other mime gives a.png, and "b.webp" stays as it is.
        String ext = "image/jpeg".equals(row.mime) ? ".jpg" : ".png";
        // A missing RELATIVE_PATH falls back to a Pictures folder.
        File dir = new File(root, row.relativePath == null ? "Pictures" : row.relativePath);
        dir.mkdirs();
        row.file = new File(dir, row.name.contains(".") ? row.name : row.name + ext);
        // Using the id as the add date makes the newest-first sort in query follow insertion
        // order.
        row.dateAdded = row.id;
        rows.add(row);
        // The returned URI is always in the external images collection, whatever collection was
        // passed in.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.id);
    }

    private Row find(Uri uri) {
        try {
            // A last segment that isn't a number, as on a collection URI, throws; the catch turns
            // that into null, and callers then treat the URI as a collection.
            long id = ContentUris.parseId(uri);
            for (Row r : rows) if (r.id == id) return r;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored: every cursor has these five columns in this order.
        String[] cols = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        MatrixCursor c = new MatrixCursor(cols);
        Row one = find(uri);
        List<Row> list = new ArrayList<>();
        if (one != null) {
            list.add(one);
        } else if ("_id=?".equals(selection) && selectionArgs != null) {
            for (Row r : rows) if (String.valueOf(r.id).equals(selectionArgs[0])) list.add(r);
        } else {
            list.addAll(rows);
            list.sort((a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        }
        // _data is the absolute path of the backing file, so readers can open it directly.
        for (Row r : list) c.addRow(new Object[]{r.id, r.file.getAbsolutePath(), r.name, r.mime, r.dateAdded});
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row r = find(uri);
        if (r == null) throw new FileNotFoundException(uri.toString());
        // The mode string is parsed as usual, so "r" opens read-only and "w" for writing.
        return ParcelFileDescriptor.open(r.file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        Row r = find(uri);
        return r == null ? null : r.mime;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Row r = find(uri);
        // Removes the row only and leaves its file on disk; the count is 1 or 0.
        return r != null && rows.remove(r) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

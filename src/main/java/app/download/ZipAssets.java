/*
 * downloadOrContinue answers at once when the pack folder has content. Otherwise it starts a named
 * thread that calls download and posts the outcome to the main looper. download is synchronized,
 * so only one pack is fetched at a time, and it checks again on entry, so a second request for the
 * same pack finds it done. The zip is unpacked into <name>.part beside the pack folder and renamed
 * into place only afterwards, so listZipPaths never sees a half-unpacked pack.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The effect screens' asset packs (drip, neon, wings, art, lab, frame). A pack is fetched once
 * from the pack server (ApiClient's address, zips/&lt;name&gt;.zip) and unpacked into
 * files/zips/&lt;name&gt;; listZipPaths lists what the pack holds at its top level.
 */
public final class ZipAssets {
    private ZipAssets() {
    }

    public static File packDir(Context context, String name) {
        return new File(new File(context.getFilesDir(), "zips"), name);
    }

    private static boolean isReady(File dir) {
        String[] children = dir.list();
        // A missing folder lists as null and an empty one as length 0, and both count as not
        // ready.
        return children != null && children.length > 0;
    }

    /**
     * Calls back true when the pack is on the device, at once if it already is, else after it is
     * downloaded and unpacked; false when the download fails. The callback runs on the main thread.
     */
    public static void downloadOrContinue(Context context, String name, Consumer<Boolean> done) {
        Context app = context.getApplicationContext();
        File dir = packDir(app, name);
        if (isReady(dir)) {
            // When the pack is already there, the callback runs at once on the calling thread.
            done.accept(true);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                download(app, name, dir);
                ok = isReady(dir);
            } catch (IOException e) {
                Log.w("ZipAssets", "pack " + name + ": " + e);
                ok = false;
            }
            boolean result = ok;
            // result is a final copy of ok, so the posted lambda can capture it.
            main.post(() -> done.accept(result));
        }, "pack-" + name).start();
    }

    private static synchronized void download(Context context, String name, File dir) throws IOException {
        // A request that waited on the lock for the same pack returns here without a second
        // download.
        if (isReady(dir)) return;
        // For the pack drip this fetches the base URL followed by zips/drip.zip, so the base must
        // end with a slash.
        Request request = new Request.Builder().url(ApiClient.baseUrl(context) + "zips/" + name + ".zip").build();
        File tmp = new File(dir.getParentFile(), name + ".part");
        try (Response response = ApiClient.http().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Removes whatever an earlier interrupted run left in the .part folder.
            deleteTree(tmp);
            unzip(response.body().byteStream(), tmp);
        }
        deleteTree(dir);
        // An empty zip creates no .part folder, so the rename fails and the pack is reported as
        // not downloaded.
        if (!tmp.renameTo(dir)) throw new IOException("cannot move " + tmp);
    }

    private static void unzip(InputStream in, File target) throws IOException {
        // The trailing separator keeps a sibling folder from passing the prefix test. For target
        // /f/zips/drip.part, the entry ../drip.partX/a resolves to /f/zips/drip.partX/a and is
        // rejected.
        String root = target.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[16384];
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) throw new IOException("bad entry " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // File entries create their own parent folders, since a zip need not list its
                // folders as separate entries.
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) fos.write(buffer, 0, n);
                }
            }
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        // Children go first because File.delete removes only empty folders. A missing file simply
        // lists and deletes nothing.
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /** The pack's top-level files and folders (absolute paths, by name), empty if not there. */
    public static ArrayList<String> listZipPaths(Context context, String name) {
        ArrayList<String> paths = new ArrayList<>();
        File[] children = packDir(context.getApplicationContext(), name).listFiles();
        if (children == null) return paths;
        // Sorts by full path text, so 10.png comes before 2.png. The order is the same on every
        // call.
        Arrays.sort(children);
        for (File c : children) paths.add(c.getAbsolutePath());
        return paths;
    }
}

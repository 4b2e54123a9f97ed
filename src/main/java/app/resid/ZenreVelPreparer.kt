/*
 * Gets a lip-sync source ready for upload and hands the upload value to onReady. Back-end items go
 * straight through. A local file is written into a per-app cache folder by Compressor, which then
 * calls onReady.
 */
package app.resid

import android.content.Context
import app.galberio.Compressor
import com.galberio.model.ZenreVelFileType
import java.io.File

/** Readies the lip-sync picture or video for upload. */
object ZenreVelPreparer {
    /**
     * A local file (L_IMG, L_VIDEO) is compressed into the cache first; a back-end item (PRE_*) is
     * already there, so its id goes on as it is.
     */
    fun prepare(context: Context, source: String, type: ZenreVelFileType, onReady: (String?) -> Unit) {
        if (type == ZenreVelFileType.PRE_IMG || type == ZenreVelFileType.PRE_VIDEO) {
            onReady(source)
            return
        }
        // The output name is "prepared_" plus the source's file name, for example /x/clip.mp4
        // becomes cacheDir/zenrevel/prepared_clip.mp4, so two sources with the same name share one
        // output path.
        val output = File(File(context.cacheDir, "zenrevel").apply { mkdirs() }, "prepared_" + File(source).name).path
        Compressor.compressFile(context, source, type, output, onReady)
    }
}

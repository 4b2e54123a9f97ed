/*
 * Checks which inputs Compressor.compressFile changes. Back-end media passes through as it is, a
 * small local video is sent unchanged, and a missing local image reports null.
 */
package app.galberio

import android.app.Application
import android.os.Looper
import com.galberio.model.ZenreVelFileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompressorTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    private fun compress(input: String, type: ZenreVelFileType): String? {
        // A sentinel other than null, so a callback that never runs can't pass for a null result.
        var result: String? = "not called"
        Compressor.compressFile(app, input, type, File(app.cacheDir, "out.jpg").path) { result = it }
        // Runs queued main-looper work so a posted callback lands before result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun onlyLocalMediaIsPreparedAndAMissingFileFails() {
        // 100 zero bytes give a file that exists and is small.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100)) }
        assertEquals(clip.path, compress(clip.path, ZenreVelFileType.PRE_VIDEO))   // back-end media: untouched
        assertEquals(clip.path, compress(clip.path, ZenreVelFileType.L_VIDEO))     // small enough: sent as it is
        assertNull(compress(File(app.cacheDir, "gone.jpg").path, ZenreVelFileType.L_IMG))
    }
}

package app.zenrevel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.swap.SwapViewModel
import backend.LocalBackend
import com.galberio.FaceTestSupport
import com.galberio.model.ZenreVelFileType
import com.google.firebase.messaging.MessagingInitProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZenreVelViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as Application

    @Test
    fun aPictureAndARecordedVoiceGiveAClipAsLongAsTheVoice() {
        LocalBackend.start()
        FaceTestSupport.freshProcess()
        Robolectric.setupContentProvider(MessagingInitProvider::class.java, app.packageName + ".fcm-init")
        FaceTestSupport.deliverPushes(app)
        val picture = File(app.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val voice = File(app.cacheDir, "voice.wav").apply { writeBytes(ByteArray(44 + 3 * 32000)) }   // a 3 s recording

        ZenreVelViewModel.getInstance(app).startZenreVel(picture.path, voice.path, true, ZenreVelFileType.L_IMG, ZenreVelFileType.L_AUDIO)

        val swap = SwapViewModel.getInstance(app)
        assertTrue(FaceTestSupport.pumpUntil(app, 30000) { swap.outputFile.value != null })
        val clip = swap.outputFile.value!!.readBytes()
        val frames = (0 until clip.size - 1).count { clip[it] == 0xFF.toByte() && clip[it + 1] == 0xD8.toByte() }
        assertEquals(3, frames)
        val first = BitmapFactory.decodeByteArray(clip, 0, clip.size)
        val centre = first.getPixel(first.width / 2, first.height / 2)
        assertTrue(Color.red(centre) > 180 && Color.green(centre) > 180 && Color.blue(centre) < 90)
    }
}

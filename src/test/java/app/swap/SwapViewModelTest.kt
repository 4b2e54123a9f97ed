/*
 * Drives SwapViewModel's face-swap upload against the local back-end and counts the jobs it
 * receives. Without a messaging registration, no job is sent. With one, a failing job ends in
 * API_ERROR with no output file.
 */
package app.swap

import android.app.Application
import backend.LocalBackend
import com.galberio.FaceTestSupport
import com.galberio.model.ApiStatus
import com.galberio.model.ToolMenu
import com.google.firebase.messaging.MessagingInitProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwapViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Each test compares backend.runs() before and after the upload, so jobs from earlier tests
     * don't count.
     */
    private val backend = LocalBackend.start()

    private fun face(content: ByteArray) = File(app.cacheDir, "face.jpg").apply { writeBytes(content) }

    @Test
    fun withoutAPushTokenTheSwapIsNeverStarted() {
        // Drops the singletons so getInstance builds a fresh view model for this test.
        FaceTestSupport.freshProcess()
        val runs = backend.runs().size
        val swap = SwapViewModel.getInstance(app)
        swap.uploadVideoSwap(ToolMenu.FACE_SWAP, face(byteArrayOf(1, 2, 3)), "galberio_reels_0", true)
        // pumpUntil returns false after its 15 s default, which fails the assertion.
        assertTrue(FaceTestSupport.pumpUntil(app) { swap.apiStatus.value == ApiStatus.API_ERROR })
        assertEquals(runs, backend.runs().size)
    }

    @Test
    fun aFailedJobPushedBackEndsInAnErrorWithoutOutput() {
        FaceTestSupport.freshProcess()
        // Starting the messaging provider and delivering its pushes yields the registration token
        // that the first test never gets.
        Robolectric.setupContentProvider(MessagingInitProvider::class.java, app.packageName + ".fcm-init")
        FaceTestSupport.deliverPushes(app)                      // the registration token
        val runs = backend.runs().size
        val swap = SwapViewModel.getInstance(app)
        // Bytes that aren't a picture: the back-end gets the job, one more run, and reports
        // failure back.
        swap.uploadVideoSwap(ToolMenu.FACE_SWAP, face("not a picture".toByteArray()), "galberio_reels_0", true)
        assertTrue(FaceTestSupport.pumpUntil(app) { swap.apiStatus.value == ApiStatus.API_ERROR })
        assertEquals(runs + 1, backend.runs().size)
        assertNull(swap.outputFile.value)
    }
}

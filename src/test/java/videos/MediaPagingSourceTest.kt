/*
 * Checks that the view model's paging source for "portrait" links page keys to their neighbours
 * and stops at an empty page, with the local back-end as its data. Key 2 with load size 10 must
 * give ten items and keys 1 and 3. Key 3 must come back empty with no next key, which ends
 * appending.
 */
package videos

import android.app.Application
import androidx.paging.PagingSource
import backend.LocalBackend
import com.galberio.model.EditableMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaPagingSourceTest {
    @Test
    fun anEmptyPageEndsThePortraits() = runBlocking {
        LocalBackend.start()
        val vm = VideosViewModel(RuntimeEnvironment.getApplication() as Application)
        val source = vm.MediaPagingSource("portrait")
        val second = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page<Int, EditableMedia>
        assertEquals(10, second.data.size)
        assertEquals(1, second.prevKey)
        assertEquals(3, second.nextKey)
        val third = source.load(PagingSource.LoadParams.Append(3, 10, false)) as PagingSource.LoadResult.Page<Int, EditableMedia>
        assertTrue(third.data.isEmpty())
        assertNull(third.nextKey)
    }
}

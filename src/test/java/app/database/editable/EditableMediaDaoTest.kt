/*
 * Checks the editable-media DAO against a real Room database under Robolectric. Inserts, updates
 * and lookups by id run on a worker thread. Afterwards the favourites LiveData is observed on the
 * main looper until it emits.
 */
package app.database.editable

import android.app.Application
import com.galberio.db.VideoHistoryDB
import com.galberio.model.EditableMedia
import com.galberio.model.ToolMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditableMediaDaoTest {
    @Test
    fun queriesFindRowsByIdAndFavouritesOnly() {
        // Clears the database singleton so getDatabase builds one for this test's application
        // rather than reusing an earlier one.
        VideoHistoryDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val dao = VideoHistoryDB.getDatabase(RuntimeEnvironment.getApplication() as Application).getDao()
        // Room refuses the main thread: the queries run on a worker, as FSRepo runs them.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit {
            dao.insert(
                EditableMedia("a", "u1", thumbnail = "t1", toolMenu = ToolMenu.FACE_SWAP),
                EditableMedia("b", "u2", thumbnail = "t2", toolMenu = ToolMenu.NATIONALITY_FILTER)
            )
            // Only b is made a favourite and given a new thumbnail, so the favourites should be
            // exactly b with "t2-new".
            dao.setFavorite(true, "b")
            dao.setThumbnail("t2-new", "b")

            assertTrue(dao.exists("a"))
            assertFalse(dao.exists("c"))
            assertTrue(dao.isFavorite("b"))
            assertFalse(dao.isFavorite("a"))
        }.get()
        val favourites = dao.getFavorites()
        // Room's LiveData only queries while observed, so an empty observer starts it.
        favourites.observeForever { }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val start = System.currentTimeMillis()
        // The query is posted from a background thread, so the loop idles the main looper every 20
        // ms for up to 5 s until a value arrives.
        while (favourites.value == null && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(20); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("b"), favourites.value!!.map { it.id })
        assertEquals("t2-new", favourites.value!![0].thumbnail)
        // The tool stored on insert survives both updates.
        assertEquals(ToolMenu.NATIONALITY_FILTER, favourites.value!![0].toolMenu)
    }
}

/*
 * Saves two photo records of different card kinds, each pointing at a real temp file, then calls
 * deleteAll. It checks that no card kind still finds a record and that both image files are gone
 * from disk.
 */
package net.dorviria.datasource.sqlite

import android.app.Application
import java.io.File
import net.dorviria.domain.card.Card.CardKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.newDatabase

/** Clearing photo data (onboarding's PhotoDataClearTask) removes every stored capture and its image files. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoDataStoreDeleteAllTest {

    @Test
    fun deleteAllRemovesRowsAndFiles() {
        val store = PhotoDataStore(newDatabase())
        val friendImage = File.createTempFile("friend", ".jpg")
        val profileImage = File.createTempFile("profile", ".jpg")
        store.save(PhotoData(false, CardKind.Friend, friendImage.path))
        store.save(PhotoData(false, CardKind.Profile, profileImage.path))
        // Confirms the save took effect first, so the emptiness checked later comes from deleteAll
        // and not from a failed save.
        assertEquals(1, store.findByCardKind(CardKind.Friend).size)

        store.deleteAll()

        // Every kind is checked, not only the two saved, so no record may survive under any kind.
        assertTrue(CardKind.values().all { store.findByCardKind(it).isEmpty() })
        assertFalse(friendImage.exists())
        assertFalse(profileImage.exists())
    }
}

package app.chat3

import android.app.Application
import android.os.Looper
import app.realm.RealmDataStore
import app.realm.RealmKeyStore
import io.realm.RealmList
import keystore.AndroidKeyStoreProvider
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.TagEntity
import net.dorviria.domain.chat.RoomId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Showing a hidden chat room: the room leaves the invisible list and joins the visible one, marked active. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomVisibilityUpdaterTest {

    @Test
    fun showingARoomMovesItToTheVisibleList() {
        AndroidKeyStoreProvider.installIfMissing()
        RealmDataStore.cachedConfiguration = null
        val context = RuntimeEnvironment.getApplication()
        val store = RealmDataStore(context, RealmKeyStore(context))
        store.addListener { realm ->
            val visible = findFlaggedEntity(realm, true)
                ?: realm.copyToRealm(TagEntity().apply { setName("ID_VISIBLE") })
            val hidden = findFlaggedEntity(realm, false)
                ?: realm.copyToRealm(TagEntity().apply { setName("ID_INVISIBLE") })
            visible.setTags(RealmList())
            hidden.setTags(RealmList(realm.copyToRealm(ConversationEntity().apply { rowId = 7L })))
        }
        shadowOf(Looper.getMainLooper()).idle()

        store.addListener(RoomVisibilityUpdater(RoomId(7L), true))
        shadowOf(Looper.getMainLooper()).idle()

        val lists = store.read { realm ->
            val visible = realm.where(TagEntity::class.java).equalTo("name", "ID_VISIBLE").findFirst()!!
            val hidden = realm.where(TagEntity::class.java).equalTo("name", "ID_INVISIBLE").findFirst()!!
            Triple(visible.getTags().map { it.rowId }, hidden.getTags().map { it.rowId }, visible.getTags().all { it.active })
        }
        assertEquals(Triple(listOf(7L), emptyList<Long>(), true), lists)
    }
}

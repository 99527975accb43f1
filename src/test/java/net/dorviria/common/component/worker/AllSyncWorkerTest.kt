package net.dorviria.common.component.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import backend.cards
import backend.fireEvent
import testing.TARO_MAIL
import testing.signIn
import testing.signInAndSync
import testing.onWorkerThread
import testing.scanAndSendFriendCard
import testing.workerParameters
import testing.WithBackend

/** The full sync as LoginActivity enqueues it after signing in (AllSyncWorker.enqueue(this, true)). */
@RunWith(RobolectricTestRunner::class)
class AllSyncWorkerTest : WithBackend() {

    @Test
    fun fullSyncFillsTheLocalStoreWithTheDownloadedContacts() {
        val component = signIn()
        val app = RuntimeEnvironment.getApplication()
        val worker = AllSyncWorker(app, workerParameters(Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()))

        assertEquals(ListenableWorker.Result.success(), onWorkerThread { runBlocking { worker.doWork() } })

        val people = component.personRepositoryProvider.get()
        assertEquals("Jiro Suzuki", people.loadPerson(1101, true)?.firstCard?.fullName)
        assertEquals("Sample Systems Inc.", people.loadPerson(1102, true)?.firstCard?.companyName)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification("EIGHT", app.resources.getInteger(R.integer.notification_id_all_sync_complete))
        assertEquals(app.getString(R.string.v8_notification_success_all_sync_string), shadowOf(posted).contentText)
    }

    /** The background sync (BackgroundSyncWorker) reads the contact update events since the full sync: a person added meanwhile is stored. */
    @Test
    fun backgroundSyncStoresAPersonAddedSinceTheFullSync() {
        val component = signInAndSync()
        // meanwhile Hanako Sato exchanged cards with me from her phone: the backend adds her and tells my app (CREATE_PERSON)
        synchronized(backend) {
            backend.user(TARO_MAIL)!!.contacts += 1002L
            backend.fireEvent(1001L, 51, 1002L)
        }
        val worker = BackgroundSyncWorker(RuntimeEnvironment.getApplication(), workerParameters())

        assertEquals(ListenableWorker.Result.success(), onWorkerThread { worker.doWork() })
        assertEquals("Hanako Sato", component.personRepositoryProvider.get().loadPerson(1002, true)?.firstCard?.fullName)
    }

    /** A sync told of the person of a card I scanned (a contact with no account, so with no cards) completes, and the next sync goes on. */
    @Test
    fun backgroundSyncGoesOnPastTheNewPersonOfAScannedCard() {
        val component = signInAndSync()
        val context = RuntimeEnvironment.getApplication()
        assertEquals(ListenableWorker.Result.success(), scanAndSendFriendCard(component, "scanned-card.jpg"))
        // the backend tells my app of the scanned card's new person
        synchronized(backend) {
            backend.fireEvent(1001L, 51, backend.cards.friendCards[backend.user(TARO_MAIL)!!.eightUserId]!!.last()["object_person_id"].asLong())
        }
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { BackgroundSyncWorker(context, workerParameters()).doWork() })

        // the next sync reads the events after it: Hanako Sato, who exchanged cards with me meanwhile, is stored
        synchronized(backend) {
            backend.user(TARO_MAIL)!!.contacts += 1002L
            backend.fireEvent(1001L, 51, 1002L)
        }
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { BackgroundSyncWorker(context, workerParameters()).doWork() })
        assertEquals("Hanako Sato", component.personRepositoryProvider.get().loadPerson(1002, true)?.firstCard?.fullName)
    }
}

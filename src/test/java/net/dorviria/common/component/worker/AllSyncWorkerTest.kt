package net.dorviria.common.component.worker

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.image2.SendFriendCardUseCase2
import app.injection3.AppComponent
import app.photocapture.PhotoCaptureRepository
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
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import testing.TARO_MAIL
import testing.signIn
import testing.signInAndSync
import testing.onWorkerThread
import testing.workerParameters
import testing.WithBackend
import java.io.File

/** P1: the full sync as LoginActivity enqueues it after signing in (AllSyncWorker.enqueue(this, true)). */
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

    /** P1: the background sync (BackgroundSyncWorker) reads the contact update events since the full sync: a person added meanwhile is stored. */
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

    /** P1: a sync told of the person of a card I scanned (a contact with no account, so with no cards) completes, and the next sync goes on. */
    @Test
    fun backgroundSyncGoesOnPastTheNewPersonOfAScannedCard() {
        val component = signInAndSync()
        val context = RuntimeEnvironment.getApplication()
        // a card scanned and sent: its image saved as the scan screens save it (the camera is a device), then uploaded by its worker
        val photoDataDao = component.photoDataDaoProvider.get()
        val image = File(context.filesDir, "scanned-card.jpg").apply {
            outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), photoDataDao)
            .savePhoto(Card.CardKind.Friend, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT).blockingGet()
        SendFriendCardUseCase2(component.useCaseDispatcherProvider.get(), photoDataDao, context, AppComponent.exchangeDateRepository(component),
            AppComponent.fenbeRaMemoRepository(component), AppComponent.imageMemoRepository(component)).sendFriendCards(emptyList(), false, emptyList()).blockingGet()
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val request = workManager.getWorkInfosByTag("TAG_SEND_FRIEND_CARD_WORKER").get().single()
        val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { SendFriendCardWorker(context, workerParameters(input)).doWork() })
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

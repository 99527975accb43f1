package net.dorviria.common.component.worker.friendCards

import android.graphics.Bitmap
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.image2.SendFriendCardUseCase2
import app.injection3.AppComponent
import app.photocapture.PhotoCaptureRepository
import backend.cards
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TARO_MAIL
import testing.onWorkerThread
import testing.signIn
import testing.workerParameters
import java.io.File
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SendFriendCardWorkerTest : WithBackend() {
    @Test
    fun aCapturedCardIsUploadedAsAFriendCard() {
        val component = signIn()
        val context = RuntimeEnvironment.getApplication()
        val photoDataDao = component.photoDataDaoProvider.get()
        // a captured card image (the camera is a device), saved as the scan screens save it
        val image = File(context.filesDir, "captured-card.jpg").apply {
            outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), photoDataDao)
            .savePhoto(Card.CardKind.Friend, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT).blockingGet()
        assertEquals(1, photoDataDao.findByCardKind(Card.CardKind.Friend).size)

        // sending the captured batch queues one SendFriendCardWorker per card
        SendFriendCardUseCase2(component.useCaseDispatcherProvider.get(), photoDataDao, context,
            AppComponent.exchangeDateRepository(component), AppComponent.fenbeRaMemoRepository(component),
            AppComponent.imageMemoRepository(component)).sendFriendCards(emptyList(), false, emptyList()).blockingGet()

        // WorkManager's scheduler is a device service here: run the queued request's worker with its own input
        val workManager = WorkManager.getInstance(context) as WorkManagerImpl
        val request = workManager.getWorkInfosByTag("TAG_SEND_FRIEND_CARD_WORKER").get().single()
        val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
        val worker = SendFriendCardWorker(context, workerParameters(input))
        assertEquals(ListenableWorker.Result.success(), onWorkerThread { worker.doWork() })

        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        assertTrue(photoDataDao.findByCardKind(Card.CardKind.Friend).isEmpty())
        val uploaded = synchronized(backend) { backend.cards.friendCards[taroId]!!.single() }
        // the image went to the OCR first, and the card was registered with that OCR result
        val ocr = synchronized(backend) { backend.cards.ocrResults[taroId]!!.single() }
        assertEquals("captured-card.jpg", ocr["image"].asText())
        assertEquals(ocr["id"].asText(), uploaded["sent"]["ocr_result_card_id"].asText())
        // the uploaded card is kept as the user's new friend card
        assertTrue(component.cardDaoProvider.get().findCard(uploaded["id"].asLong(), Card.CardKind.Friend) != null)
    }
}

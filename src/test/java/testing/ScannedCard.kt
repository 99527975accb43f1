package testing

import android.graphics.Bitmap
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.image2.SendFriendCardUseCase2
import app.injection3.AppComponent
import app.photocapture.PhotoCaptureRepository
import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import net.dorviria.domain.solroria.SolroRiaId
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * A card scanned and sent: its image, a blank card-sized JPEG named [name], saved as the scan screens save it (the camera
 * is a device), the batch sent as the app sends it, and the SendFriendCardWorker it queues run with its own input
 * (WorkManager's scheduler is a device service here); with [sharedTags], shared with the team under them. Returns the
 * worker's result.
 */
fun scanAndSendFriendCard(component: AppComponent, name: String, sharedTags: List<SolroRiaId> = emptyList()): ListenableWorker.Result {
    val context = RuntimeEnvironment.getApplication()
    val photoDataDao = component.photoDataDaoProvider.get()
    val image = File(context.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    PhotoCaptureRepository(component.useCaseDispatcherProvider.get(), photoDataDao)
        .savePhoto(Card.CardKind.Friend, PhotoCaptureRepository.CaptureSide.SINGLE, image.path, ShotMode.CONTINUOUS_SHOT).blockingGet()
    SendFriendCardUseCase2(component.useCaseDispatcherProvider.get(), photoDataDao, context, AppComponent.exchangeDateRepository(component),
        AppComponent.fenbeRaMemoRepository(component), AppComponent.imageMemoRepository(component)).sendFriendCards(emptyList(), sharedTags.isNotEmpty(), sharedTags).blockingGet()
    val workManager = WorkManager.getInstance(context) as WorkManagerImpl
    val request = workManager.getWorkInfosByTag("TAG_SEND_FRIEND_CARD_WORKER").get().single()
    val input = onWorkerThread { workManager.workDatabase.workSpecDao().getWorkSpec(request.id.toString())!!.input }
    return onWorkerThread { SendFriendCardWorker(context, workerParameters(input)).doWork() }
}

package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import app.camera.AutoTakePictureResult
import app.injection3.AppViewModelComponent
import app.segmentation.Point
import app.segmentation.Region
import app.segmentation.SegmentationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import backend.cards
import net.dorviria.datasource.realm.entity.Task2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.signIn
import testing.waitFor
import testing.waitUntil
import java.io.File
import testing.WithBackend

/**
 * The card scan up to the device: CameraActivity's view model opens the native card detector (smart-capture-lib), which the
 * JVM host cannot load, so the capture is handed to the quick-scan view model that CameraActivity's QuickScanFragment
 * gets from Hilt, through the callback the fragment calls with the camera's result.
 */
@RunWith(RobolectricTestRunner::class)
class QuickScanViewModelTest : WithBackend() {
    @Test
    fun aCapturedCardIsUploadedForOcrAndKeptForTheQuickList() {
        val component = signIn()
        val viewModel = AppViewModelComponent(component, null, SavedStateHandle(), null)
            .hiltViewModelMap[QuickScanViewModel::class.java]!!.get() as QuickScanViewModel
        // one card found in a 1000 x 600 shot, lying along the x axis
        val card = Region(listOf(Point(100, 100), Point(900, 100), Point(900, 500), Point(100, 500)))
        val shot = AutoTakePictureResult(listOf(Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888)), SegmentationResult(1000, 600, listOf(card)))

        val events = mutableListOf<QuickScanEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        viewModel.setPictureResult(shot)
        val event = waitFor("the captured card's animation") { events.firstOrNull() }
        collecting.cancel()
        assertTrue(event.toString(), event is QuickScanEvent.ShowCardConvergenceAnimation)
        val path = (event as QuickScanEvent.ShowCardConvergenceAnimation).animatedCards.single().imageFilePath
        assertTrue(File(path).length() > 0)

        // the saved image goes to the OCR upload, and its result is the row the quick list reads
        val taroId = backend.user(TARO_MAIL)!!.eightUserId
        val uploaded = waitFor("the OCR upload") { synchronized(backend) { backend.cards.ocrResults[taroId]?.singleOrNull() } }
        assertEquals(File(path).name, uploaded["image"].asText())
        waitUntil("the OCR result is stored") {
            component.liveRealm.get().read { it.where(Task2::class.java).findAll().map { row -> row.id to row.imagePath } } ==
                listOf(uploaded["id"].asLong() to path)
        }
    }
}

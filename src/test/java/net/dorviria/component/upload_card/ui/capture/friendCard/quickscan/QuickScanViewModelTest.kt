package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.camera.AutoTakePictureResult
import app.injection3.AppViewModelComponent
import app.segmentation.Point
import app.segmentation.Region
import app.segmentation.SegmentationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dorviria.domain.card.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.signIn
import java.io.File
import testing.WithBackend

/**
 * F1 up to the device: CameraActivity's view model opens the native card detector (smart-capture-lib), which the
 * JVM host cannot load, so the capture is handed to the quick-scan view model that CameraActivity's QuickScanFragment
 * gets from Hilt, through the callback the fragment calls with the camera's result.
 */
@RunWith(RobolectricTestRunner::class)
class QuickScanViewModelTest : WithBackend() {
    @Test
    fun aCapturedCardIsSavedAsAFriendCardToSend() {
        val component = signIn()
        val viewModel = AppViewModelComponent(component, null, SavedStateHandle(), null)
            .hiltViewModelMap[QuickScanViewModel::class.java]!!.get() as QuickScanViewModel
        // one card found in a 1000 x 600 shot, lying along the x axis
        val card = Region(listOf(Point(100, 100), Point(900, 100), Point(900, 500), Point(100, 500)))
        val shot = AutoTakePictureResult(listOf(Bitmap.createBitmap(91, 55, Bitmap.Config.ARGB_8888)), SegmentationResult(1000, 600, listOf(card)))

        val events = mutableListOf<QuickScanEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        viewModel.setPictureResult(shot)
        val deadline = System.currentTimeMillis() + 20_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        collecting.cancel()
        val event = events.firstOrNull()
        assertTrue(event.toString(), event is QuickScanEvent.ShowCardConvergenceAnimation)
        val saved = component.photoDataDaoProvider.get().findByCardKind(Card.CardKind.Friend).single()
        assertTrue(File(saved.frontPath).length() > 0)
        assertEquals((event as QuickScanEvent.ShowCardConvergenceAnimation).animatedCards.single().imageFilePath, saved.frontPath)
    }
}

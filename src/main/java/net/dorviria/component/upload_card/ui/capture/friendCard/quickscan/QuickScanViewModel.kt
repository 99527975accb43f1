package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

import actionlog.ActionLogger
import airship.AirshipUtil
import android.util.Size
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.AutoTakePictureResult
import app.segmentation.Region
import app.uploadcard.SaveImageAsJpegUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import image.FrontImageUploader
import javax.inject.Inject
import kotlin.math.hypot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import quickscan.BaseAnimatedCard
import quickscan.QuickScanViewState

/**
 * The quick scan screen: saves each card cut out of an automatic shot and uploads it for OCR (the
 * result is the quick scan card list's row), then has the screen gather the cards and open that list.
 */
@HiltViewModel
class QuickScanViewModel @Inject constructor(
    val actionLogger: ActionLogger,
    val airshipUtil: AirshipUtil,
    private val saveImageAsJpegUseCase: SaveImageAsJpegUseCase,
    private val frontImageUploader: FrontImageUploader,
) : ViewModel() {

    /** Cleared while a shot is taken and saved, so detection does not enable the shutter meanwhile. */
    var canTakePicture = true

    val mutableViewState = MutableStateFlow(QuickScanViewState(closeButtonEnabled = true, shutterButtonEnabled = false))
    val viewState: StateFlow<QuickScanViewState> = mutableViewState.asStateFlow()

    val eventChannel = MutableSharedFlow<QuickScanEvent>()
    val events: SharedFlow<QuickScanEvent> = eventChannel.asSharedFlow()

    /** Saves and OCR-uploads each card image of the shot; its region is the one found at the same index. */
    fun setPictureResult(result: AutoTakePictureResult) {
        viewModelScope.launch {
            mutableViewState.update { it.copy(closeButtonEnabled = false) }
            val segmentation = result.segmentationResult
            val cards = try {
                result.images.zip(segmentation.regions).map { (image, region) ->
                    val path = saveImageAsJpegUseCase(image).getOrThrow()
                    frontImageUploader.subscribe(path, image, true)
                    BaseAnimatedCard(image.copy(image.config ?: android.graphics.Bitmap.Config.ARGB_8888, false), path, region, rotationAngle(region))
                }
            } catch (e: Throwable) {
                mutableViewState.update { it.copy(closeButtonEnabled = true) }
                eventChannel.emit(QuickScanEvent.FailedTakePicture)
                return@launch
            }
            eventChannel.emit(QuickScanEvent.ShowCardConvergenceAnimation(cards, Size(segmentation.width, segmentation.height)))
        }
    }

    fun onCardAnimationFinished() {
        mutableViewState.update { it.copy(closeButtonEnabled = true) }
        viewModelScope.launch { eventChannel.emit(QuickScanEvent.Finished) }
    }

    fun finish() {
        viewModelScope.launch { ShowQuickScanCardListActivityContinuation(this@QuickScanViewModel).invokeSuspend() }
    }

    /** 0 for a card lying along the picture's x axis, 90 for one along its y axis. */
    private fun rotationAngle(region: Region): Int {
        val (leftTop, rightTop, rightBottom) = region.points
        val top = hypot((rightTop.x - leftTop.x).toDouble(), (rightTop.y - leftTop.y).toDouble())
        val side = hypot((rightBottom.x - rightTop.x).toDouble(), (rightBottom.y - rightTop.y).toDouble())
        return if (top >= side) 0 else 90
    }
}

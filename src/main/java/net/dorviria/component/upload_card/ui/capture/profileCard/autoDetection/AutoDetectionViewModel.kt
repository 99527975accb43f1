/*
 * Drives the auto-detection capture screen for a profile card. Camera callbacks write detection
 * and torch updates into mutable flows, and those flows are folded into one view state that
 * enables or hides the buttons. A captured picture is written as a JPEG file and then registered
 * as photo data through the repository. The outcome of each save is reported over a shared event
 * flow. The assisted flag, passed in through the factory, decides whether the mode-switch button
 * is shown and whether the mode-switch message coroutine is started.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autodetection.AutoDetectionViewState
import app.autodetection.modeSwitchMessageCoroutine as showModeSwitchMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import imaging.rotate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import net.dorviria.component.upload_card.ui.capture.DetectedResult
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.capture.CameraResult
import net.dorviria.domain.card.Card
import app.photocapture.PhotoCaptureRepository
import app.segmentation.DetectionResult
import app.segmentation.Rotation
import app.segmentation.ScanMode
import capture.profilecard.FlashMode
import net.dorviria.component.upload_card.ui.capture.toDetectedResult
import capture.profilecard.TakePictureResult
import app.uploadcard.SaveImageAsJpegUseCase

class AutoDetectionViewModel @AssistedInject constructor(
    private val saveImageAsJpegUseCase: SaveImageAsJpegUseCase,
    private val savePictureAsPhotoDataUseCase: PhotoCaptureRepository,
    @param:Assisted private val autoDetectionEnabled: Boolean,
) : ViewModel() {
    /**
     * When this or isSaving is true, the screen counts as busy, which disables the close, shutter
     * and mode-change buttons.
     */
    val isAnalyzing = MutableStateFlow(false)
    val isSaving = MutableStateFlow(false)
    val isPictureTaken = MutableStateFlow(false)
    /**
     * Stays null until the first detection arrives; a null result or one without regions keeps the
     * shutter disabled.
     */
    val capturedImages = MutableStateFlow<DetectedResult?>(null)
    val isFlashEnabled = MutableStateFlow(false)

    /**
     * Has to become true before the shutter can be enabled.
     */
    val isCameraInitialized = MutableStateFlow(false)
    /**
     * Because state uses SharingStarted.Lazily, its upstream and its onStart hook run once, when
     * state is first collected, and then stay active for the view model's scope.
     */
    val isVisibleSwitchModeMessage = MutableStateFlow(false)

    /**
     * Recomputed whenever any of the flows changes. While a picture is analysed or saved only the
     * flash follows the torch; the shutter also needs a bound camera and at least one detected
     * region.
     */
    val state: StateFlow<AutoDetectionViewState> = combine(
        combine(isSaving, isAnalyzing) { isSavingValue, isAnalyzingValue -> isSavingValue || isAnalyzingValue },
        isCameraInitialized,
        isFlashEnabled,
        capturedImages,
        isVisibleSwitchModeMessage,
    ) { isBusy, isCameraInitializedValue, isFlashOn, detectedResult, isVisibleSwitchModeMessageValue ->
        AutoDetectionViewState(
            isEnableCloseButton = !isBusy,
            isEnableShutterButton = !isBusy && isCameraInitializedValue && detectedResult != null && detectedResult.regions.isNotEmpty(),
            isEnableChangeCaptureModeButton = !isBusy,
            isVisibleChangeCaptureModeButton = autoDetectionEnabled,
            isVisibleSwitchModeMessage = isVisibleSwitchModeMessageValue,
            isFlashOn = isFlashOn,
            detectedResult = detectedResult,
        )
    }
        .onStart { if (autoDetectionEnabled) viewModelScope.launch { showModeSwitchMessage(this@AutoDetectionViewModel) } }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            AutoDetectionViewState(
                isEnableCloseButton = true,
                isEnableShutterButton = false,
                isEnableChangeCaptureModeButton = true,
                isVisibleChangeCaptureModeButton = autoDetectionEnabled,
                isVisibleSwitchModeMessage = false,
                isFlashOn = false,
                detectedResult = null,
            )
        )

    /** Each detection from the camera replaces the drawn regions. */
    fun onRegionDetected(detection: Pair<ScanMode, DetectionResult>) {
        // Only the detection result is kept; the scan-mode half of the pair is dropped.
        capturedImages.value = detection.second.toDetectedResult()
    }

    fun onChangeTorchState(flashMode: FlashMode) {
        // Any flash mode other than ON is shown as off.
        isFlashEnabled.value = flashMode == FlashMode.ON
    }

    /**
     * This flow has no replay and no buffer, so emit suspends until the current collectors have
     * taken the event, and an event emitted while nothing is collecting is lost.
     */
    private val eventChannel = MutableSharedFlow<SaveEvent>()

    val events: SharedFlow<SaveEvent> = eventChannel.asSharedFlow()

    /**
     * 撮影した画像をJPEGとして保存し、結果をイベントとして送出します。
     * 撮影またはJPEG保存に失敗した場合は [SaveEvent.SavePictureFailed] を送出します。
     */
    suspend fun onPictureTaken(imageResult: Result<TakePictureResult>) {
        // Whatever the withContext block returns, success or failure, is the last event emitted
        // for one call; ShowSavingInProgress may come before it.
        eventChannel.emit(
            withContext(Dispatchers.IO) {
                // A failed capture returns at once, so no in-progress event is sent before the
                // failure.
                val imageProxy = imageResult.getOrElse { return@withContext SaveEvent.SavePictureFailed  }.image
                eventChannel.emit(SaveEvent.ShowSavingInProgress)
                // 特定端末では撮影画像の向きを補正する
                val bitmap = if (Build.BRAND == "HUAWEI" && Build.MANUFACTURER == "HUAWEI" && Build.MODEL == "ANE-LX2J") {
                    // On one device model, matched by brand, manufacturer and model together, the
                    // image is turned 270 degrees clockwise before saving; every other device
                    // saves it unchanged.
                    rotate(imageProxy, Rotation.CLOCKWISE_270)
                } else {
                    imageProxy
                }
                // If the JPEG write fails, the call ends with the failure event and the repository
                // is never called.
                val filePath = saveImageAsJpegUseCase(bitmap).getOrElse {
                    return@withContext SaveEvent.SavePictureFailed
                }
                try {
                    // The repository returns an Rx result; await suspends until it completes and
                    // throws if it reports an error.
                    savePictureAsPhotoDataUseCase.savePhoto(
                        cardKind = Card.CardKind.Profile,
                        captureSideSetting = PhotoCaptureRepository.CaptureSide.SINGLE,
                        path = filePath,
                        cardDataSource = ShotMode.SHOT
                    ).await()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the caller stops the save instead of being
                    // reported as a failed save.
                    throw e
                } catch (e: Exception) {
                    // Any other repository error becomes the failure event, even though the JPEG
                    // file has already been written by this point.
                    return@withContext SaveEvent.SavePictureFailed
                }
                SaveEvent.SavePictureFinished(CameraResult(filePath, true))
            }
        )
    }

    /**
     * Lets the injector build the view model with the runtime flag that is passed to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(autoDetectionEnabled: Boolean): AutoDetectionViewModel
    }
}

/*
 * Holds the profile card camera screen's state and drives the bound Noai camera object. Until
 * setNoai runs, noai is null, so capture calls return a failure and focus and mode calls do
 * nothing to the camera. Camera callbacks feed the torch state and the detection flow, while
 * screen events go through eventChannel and reach the screen via eventFlow, which opens with
 * ShowOverview. takePicture serves AUTO and manualTakePicture serves MANUAL; each throws, rather
 * than returning a failure, if Noai hands back the other mode's capture result. switchCameraType
 * records the chosen mode and reconfigures the camera for it.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import app.actionlog2.ActionLogger
import app.cardimage.AppStartupHooks
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrerio.noai.Noai
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.domain.capture.CameraResult
import capture.profilecard.CaptureMode
import capture.profilecard.FlashMode
import capture.profilecard.ProfileCardCameraViewState
import capture.profilecard.ProfileCardTarget
import capture.profilecard.TakePictureResult
import app.segmentation.CaptureResult
import app.segmentation.DetectionResult
import app.segmentation.ScanMode

class ProfileCardCameraViewModel(
    private val airshipUtil: AppStartupHooks,
    private val actionLogger: ActionLogger,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Null until setNoai binds it; every use below goes through a safe call or an early return.
     */
    internal var noai: Noai? = null

    /**
     * Stays NOT_INITIALIZED until onTorchStateChanged first reports the torch.
     */
    internal val initializationState = MutableStateFlow(FlashMode.NOT_INITIALIZED)
    internal val initializationStateFlow = initializationState.asStateFlow()

    /**
     * No replay or buffer, so a detection emitted while nothing collects actionFlow is dropped.
     */
    private val actionChannel = MutableSharedFlow<Pair<ScanMode, DetectionResult>>()
    val actionFlow = actionChannel.asSharedFlow()
    /**
     * Once eventFlow has a collector, it collects this, so emit can suspend until that collector takes the value.
     * That is why the non-suspend callers emit from viewModelScope.
     */
    val eventChannel = MutableSharedFlow<ProfileCardCameraAction>()
    /**
     * Sharing starts with the first collector, so ShowOverview is sent once, to it, ahead of anything from
     * eventChannel. With no replay, later collectors do not receive it.
     */
    internal val eventFlow = eventChannel
        .onStart { emit(ProfileCardCameraAction.ShowOverview) }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    internal val cameraTypeState = MutableStateFlow(ProfileCardCameraViewState(CaptureMode.AUTO))
    internal val cameraTypeFlow = cameraTypeState.asStateFlow()

    fun setNoai(noai: Noai) {
        // Stored before CompletedBindCamera is emitted, so a collector reacting to that event
        // finds the camera already bound.
        this.noai = noai
        viewModelScope.launch {
            eventChannel.emit(ProfileCardCameraAction.CompletedBindCamera)
        }
    }

    /** Noai's torch state: ON or OFF once the camera is bound. */
    fun onTorchStateChanged(isTorchOn: Boolean) {
        initializationState.update { if (isTorchOn) FlashMode.ON else FlashMode.OFF }
    }

    /** Hands each detection from Noai on to the actionFlow collectors. */
    suspend fun onDetected(detection: Pair<ScanMode, DetectionResult>) {
        actionChannel.emit(detection)
    }

    /**
     * Autoモード時に呼び出します。
     */
    suspend fun takePicture(): Result<TakePictureResult> {
        airshipUtil.saveToken("add_eight_card")
        // Both capture paths save a token first, then log the action index only when the saved
        // target is CURRENT_MAIN_CARD; a missing target skips the log.
        val shootingTarget = savedStateHandle.get<ProfileCardTarget>("RECEIVE_KEY_SHOOTING_TARGET")
        if (shootingTarget == ProfileCardTarget.CURRENT_MAIN_CARD) {
            actionLogger.logIndex(143_010_050)
        }
        // With no bound camera the capture is skipped and the elvis at the end returns a failure.
        return noai?.let {
            val captureResult = it.takePicture()
            when (captureResult) {
                is CaptureResult.AutoCapture -> {
                    it.release()
                    val images = it.takePictureWithOptions(captureResult)
                    // An empty image list restarts the preview before reporting failure, so the
                    // camera can shoot again.
                    if (images.isEmpty()) {
                        it.startPreview()
                        return@let Result.failure(IllegalStateException("empty clipped image"))
                    }
                    // If several images come back, only the last is kept, paired with the
                    // detection result carried by the capture.
                    Result.success(
                        TakePictureResult(
                            images.last(),
                            captureResult.result,
                        )
                    )
                }

                is CaptureResult.FailedCapture -> Result.failure(
                    captureResult.throwable ?: IllegalStateException("take picture failed by unknown cause")
                )

                is CaptureResult.ManualCapture -> throw IllegalStateException("MANUALモードの時にTakePictureを呼ぶことはできません。")
            }
        } ?: Result.failure(IllegalStateException("noai is null, maybe camera already detached."))
    }

    /**
     * Manualモード時に呼び出します。
     */
    suspend fun manualTakePicture(): Result<Bitmap> {
        airshipUtil.saveToken("add_eight_card")
        val shootingTarget = savedStateHandle.get<ProfileCardTarget>("RECEIVE_KEY_SHOOTING_TARGET")
        if (shootingTarget == ProfileCardTarget.CURRENT_MAIN_CARD) {
            actionLogger.logIndex(143_010_050)
        }
        return noai?.let {
            // A failed capture without its own throwable gets a default exception, as in
            // takePicture.
            when (val neechanResult = it.takePicture()) {
                is CaptureResult.AutoCapture -> throw IllegalStateException("AUTOモードの時にmanualTakePictureを呼ぶことはできません。")
                is CaptureResult.FailedCapture ->
                    Result.failure(neechanResult.throwable ?: IllegalStateException("撮影中、あるいは撮影に失敗しました"))

                is CaptureResult.ManualCapture -> {
                    // The bitmap is returned as Noai gave it, with no clipping step.
                    it.release()
                    Result.success(neechanResult.bitmap)
                }
            }
        } ?: Result.failure(IllegalStateException("noai is null, maybe camera already detached."))
    }

    /**
     * Returns before CloseWithTakenPicture is delivered, since the emit runs in its own coroutine,
     * as in finish.
     */
    fun completeTakePicture(cameraResult: CameraResult) {
        viewModelScope.launch {
            eventChannel.emit(ProfileCardCameraAction.CloseWithTakenPicture(cameraResult))
        }
    }

    fun finish() {
        viewModelScope.launch {
            eventChannel.emit(ProfileCardCameraAction.Close)
        }
    }

    suspend fun focusAt(x: Float, y: Float) {
        // Focus requests are ignored while no camera is bound.
        val n = noai ?: return
        n.autoFocusAt(x, y)
    }

    fun switchCameraType(cameraType: CaptureMode) {
        // The mode is recorded even when noai is null, so the UI can switch before a camera is
        // bound.
        cameraTypeState.update { cameraTypeFlow.value.copy(camera = cameraType) }
        when (cameraType) {
            CaptureMode.AUTO -> {
                noai?.applyState(ScanMode.SINGLE)
                noai?.shutdown()
            }

            // Stops detection with ScanMode.NONE, switches the torch off and resets Noai; with
            // noai null each of these calls is skipped.
            CaptureMode.MANUAL -> {
                noai?.applyState(ScanMode.NONE)
                noai?.enableTorch(false)
                noai?.reset()
            }
        }
    }
}

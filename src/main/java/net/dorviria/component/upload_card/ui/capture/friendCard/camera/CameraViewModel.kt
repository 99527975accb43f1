/*
 * Drives the friend-card camera screen. It binds the camera held by noai to a preview, takes auto
 * or manual pictures, and exposes a UI state built from the scan mode and the number of
 * friend-card photos in the store. One-off signals go to the screen through events, which the
 * screen reads as eventFlow. During binding, captureState moves from NOT_YET to IN_PROGRESS to
 * COMPLETED, and finishIfCompleted combines it with the detection mode to decide when noai is shut
 * down.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.camera

import actionlog.ActionLogger
import app.cardimage.AppStartupHooks
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.AutoTakePictureResult
import app.camera.CameraViewState
import app.camera.CaptureMode
import app.camera.ScanMode
import app.camera.ScanModeSelectedHandler
import app.segmentation.CaptureResult
import capture.DetectionMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.noai.Noai
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.domain.card.Card
import noai.camera.NoaiImpl
import photolist.PhotoDataListSelector
import app.preferences.AppPreferences
import app.scan.ScanType

class CameraViewModel(
    photoDataStoreFactory: PhotoDataListSelector,
    internal val prefs: AppPreferences,
    val actionLogger: ActionLogger,
    internal val airshipUtil: AppStartupHooks,
    internal val noai: NoaiImpl
) : ViewModel() {

    /**
     * Photo list scoped to friend cards; its size feeds both the badge count and the unsent-card
     * check.
     */
    val photoDataStore = photoDataStoreFactory.getPhotoDataList(Card.CardKind.Friend)

    /**
     * There is no replay, so an event emitted while nothing collects is lost; the one-slot buffer
     * lets a single emit pass without suspending on a slow collector.
     */
    val events = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 1)

    val captureState = MutableStateFlow(CaptureState.NOT_YET)

    /**
     * Cleared after any successful picture, which stops the unsent-card dialog from being emitted
     * again.
     */
    var shouldShowUnsentDialog = true

    enum class CaptureState {
        NOT_YET, IN_PROGRESS, COMPLETED
    }

    /**
     * Starts from the scan type saved in preferences, converted with toScanMode.
     */
    internal val scanMode = MutableStateFlow(ScanType.of(prefs.lastSelectedCameraActivityNavigationItemForFriendCardRaw).toScanMode())

    /**
     * captureState is combined only so that its changes re-emit the state, and its value is
     * ignored. The badge count starts at the current size and then follows each store change.
     * Upstream stays active for 5 seconds after the last subscriber leaves.
     */
    val uiState = combine(
        scanMode,
        photoDataStore.observeChanges()
            .map { photoDataStore.size }
            .startWithItem(photoDataStore.size)
            .asFlow(),
        captureState
    ) { scanModeType, badgeCount, _ ->
        CameraViewState(
            scanModeType = scanModeType,
            badgeCount = badgeCount
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        CameraViewState(
            scanModeType = ScanType.of(prefs.lastSelectedCameraActivityNavigationItemForFriendCardRaw).toScanMode(),
            badgeCount = photoDataStore.size
        )
    )

    val eventFlow = events.asSharedFlow()

    val scanModeSelectedHandler = ScanModeSelectedHandler(this)

    init {
        // 連続スキャンで未送信の名刺が残っている場合に確認ダイアログを出す
        combine(
            scanMode,
            photoDataStore.observeChanges()
                .map { photoDataStore.size }
                .startWithItem(photoDataStore.size)
                .asFlow()
        ) { scanModeType, count ->
            if (scanModeType == ScanMode.DalvaLor && count > 0) {
                if (shouldShowUnsentDialog) {
                    events.emit(CameraEvent.ShowConfirmUnsentCardDialog)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Maps each persisted scan type to its camera scan mode.
     */
    private fun ScanType.toScanMode(): ScanMode = when (this) {
        ScanType.QUICK_SCAN -> ScanMode.QuickScan
        ScanType.SEQUENTIAL_SCAN -> ScanMode.DalvaLor
        ScanType.QR_CODE_SCAN -> ScanMode.QRCodeScan
    }

    fun bind(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            // While the state is IN_PROGRESS, finishIfCompleted leaves noai running.
            captureState.update { CaptureState.IN_PROGRESS }
            noai.bindToLifecycle(previewView, lifecycleOwner)
                .onFailure {
                    // Only camera errors reach the screen; every failure, of any type, is recorded
                    // to Crashlytics.
                    if (it is Noai.CameraError) {
                        events.emit(CameraEvent.CameraOpenFailed(it))
                    }
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                .onSuccess {
                    events.emit(CameraEvent.CameraReady)
                    captureState.update { CaptureState.COMPLETED }
                    // With SINGLE or MULTIPLE detection this shuts noai down right after the
                    // camera becomes ready; with NONE it does nothing.
                    finishIfCompleted()
                }
        }
    }

    /**
     * An auto result triggers a second capture with options, and the images and segmentation
     * result are returned together. A failed capture becomes a failure, falling back to an
     * IllegalStateException when it has no throwable. A manual result throws instead of returning
     * a failure.
     */
    suspend fun autoTakePicture() = noai.takePicture().let {
        when (it) {
            is CaptureResult.AutoCapture -> {
                shouldShowUnsentDialog = false
                val image = noai.takePictureWithOptions(it)
                Result.success(AutoTakePictureResult(images = image, segmentationResult = it.result))
            }
            is CaptureResult.FailedCapture -> Result.failure(it.throwable ?: IllegalStateException("撮影中、あるいは撮影に失敗しました"))
            is CaptureResult.ManualCapture -> throw IllegalStateException("MANUALモードの時にautoTakePictureを呼ぶことはできません。")
        }
    }

    /**
     * Mirror of autoTakePicture for manual mode: it succeeds with the bitmap, fails on a failed
     * capture and throws on an auto result.
     */
    suspend fun manualTakePicture() = noai.takePicture().let {
        when (it) {
            is CaptureResult.AutoCapture -> throw IllegalStateException("AUTOモードの時にmanualTakePictureを呼ぶことはできません。")
            is CaptureResult.FailedCapture -> Result.failure(it.throwable ?: IllegalStateException("撮影中、あるいは撮影に失敗しました"))
            is CaptureResult.ManualCapture -> {
                shouldShowUnsentDialog = false
                Result.success(it.bitmap)
            }
        }
    }

    fun setCaptureMode(captureMode: CaptureMode) {
        // AUTO detects multiple cards, and MANUAL turns detection off.
        val modeMapped = when (captureMode) {
            CaptureMode.AUTO -> DetectionMode.MULTIPLE
            CaptureMode.MANUAL -> DetectionMode.NONE
        }
        noai.applyState(modeMapped)
        // Rechecked after the mode change, using whatever mode noai.config now reports.
        finishIfCompleted()
    }

    fun finishIfCompleted() {
        // Shutdown happens only when detection is on and binding has completed; every other
        // combination leaves noai running.
        noai.config.detectionMode.let { detectionMode ->
            when (detectionMode) {
                DetectionMode.SINGLE, DetectionMode.MULTIPLE -> {
                    if (captureState.value == CaptureState.COMPLETED) noai.shutdown()
                }
                DetectionMode.NONE -> { /* no op */ }
            }
        }
    }

    /** Focuses the camera at a point of the preview. */
    fun focusAt(x: Float, y: Float) {
        viewModelScope.launch { noai.autoFocusAt(x, y) }
    }

    fun finishActivity() {
        // Launched in a coroutine because emit suspends.
        viewModelScope.launch {
            events.emit(CameraEvent.FinishActivity)
        }
    }
}

/*
 * Drives the friend-card capture screen by merging three eager state flows into uiStateFlow and
 * sending one-shot navigation events through uiEventFlow. The three flows are the local inputs,
 * the stored camera shoot mode and the friend photo list. A captured bitmap is rotated and saved
 * as a JPEG. That JPEG then becomes photo data, with a capture side taken from the camera state at
 * that moment. The shot mode buttons and the camera-ready flag change that state. All flows start
 * when the view model is built, so uiStateFlow holds a value from the start.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor

import airship.AirshipUtil
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bitmaputil.rotate
import camera.CameraSideShootMode
import app.segmentation.Rotation
import app.uploadcard.SaveImageAsJpegUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import photolist.PhotoDataListSelector
import scanstate.LoadingScannedPhotos
import app.dalvalor.DalvaLorInputsState
import app.dalvalor.TakenPhotosFlow
import app.photocapture.PhotoCaptureRepository
import app.dalvalor.changeShotModeDouble
import app.dalvalor.changeShotModeSingle
import shootmode.CameraSideShootModeStateStoreFactory
import usecase.SaveCameraSideShootModeStateUseCaseFactory
import usecase.SavePictureAsPhotoDataUseCase

class DalvaLorViewModel(
    cameraSideShootModeStateStoreFactory: CameraSideShootModeStateStoreFactory,
    photoDataStoreFactory: PhotoDataListSelector,
    saveCameraSideShootModeStateUseCaseFactory: SaveCameraSideShootModeStateUseCaseFactory,
    savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase,
    airshipUtil: AirshipUtil,
    saveImageAsJpegUseCase: SaveImageAsJpegUseCase,
) : ViewModel() {
    val saveCameraSideShootModeStateUseCase =
        saveCameraSideShootModeStateUseCaseFactory.useCase

    private val savePictureAsPhotoDataUseCase = savePictureAsPhotoDataUseCase

    val airshipUtil = airshipUtil
    private val saveImageAsJpegUseCase = saveImageAsJpegUseCase

    /**
     * The camera counts as not ready until updateSavingState(true) is called.
     */
    val mutableState = MutableStateFlow(DalvaLorInputsState(isCameraReady = false))
    /**
     * Eager with store.value as its start value, so .value can be read right away in rotateAndSavePicture
     * and below.
     */
    private val cameraStateFlow = cameraSideShootModeStateStoreFactory.store.let { store ->
        store.observe().asFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, store.value)
    }

    /**
     * Change payloads are dropped and each change only triggers a fresh read through
     * TakenPhotosFlow. LoadingScannedPhotos is the value until that first read. Because sharing is
     * eager, onStart pauses in-app messages as soon as the view model is built.
     */
    val cardListFlow =
        photoDataStoreFactory.getPhotoDataList(Card.CardKind.Friend).let { photoDataStore ->
            photoDataStore.observeChanges()
                .map { Unit }
                // emit once up front so the list is read before the first change
                .startWithItem(Unit)
                .asFlow()
                .let { TakenPhotosFlow(it, photoDataStore) }
                .onStart { airshipUtil.pauseInAppMessages() }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = LoadingScannedPhotos
                )
        }

    /**
     * Recomputed whenever any of the three sources emits. The initial value can be built
     * synchronously because the two upstream flows are eager stateIn flows that already hold
     * values.
     */
    val uiStateFlow = combine(
        mutableState,
        cameraStateFlow,
        cardListFlow,
    ) { extraState, cameraState, scannedList ->
        extraState.toUiState(cameraState, scannedList)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        mutableState.value.toUiState(cameraStateFlow.value, cardListFlow.value)
    )

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and with a
     * collector present, emit suspends until it is delivered.
     */
    private val uiEvents = MutableSharedFlow<DalvaLorUiEvent>()
    val uiEventFlow: SharedFlow<DalvaLorUiEvent> = uiEvents.asSharedFlow()

    /**
     * Launching in viewModelScope lets non-suspending callers emit, and a pending emit is
     * cancelled along with the view model.
     */
    fun sendEvent(event: DalvaLorUiEvent) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    suspend fun rotateAndSavePicture(bitmap: Bitmap): Result<String> {
        // The image is turned 270 degrees before saving. If the JPEG save fails, no photo data is
        // created and the failure is returned to the caller.
        return saveImageAsJpegUseCase(rotate(bitmap, Rotation.CLOCKWISE_270)).onSuccess { filePath ->
            val shootMode = when (cameraStateFlow.value.shotMode) {
                // The mode is read only after the save succeeds, so a switch made while saving
                // wins: for example, DOUBLE at that point gives CaptureSide.DOUBLE.
                CameraSideShootMode.SINGLE -> PhotoCaptureRepository.CaptureSide.SINGLE
                CameraSideShootMode.DOUBLE -> PhotoCaptureRepository.CaptureSide.DOUBLE
            }
            // The task is built here and then handed to the use case's own executor, which runs it
            // with the use case.
            val task = savePictureAsPhotoDataUseCase.savePhoto(
                Card.CardKind.Friend,
                shootMode,
                filePath,
                ShotMode.CONTINUOUS_SHOT,
            )
            savePictureAsPhotoDataUseCase.executor.execute(savePictureAsPhotoDataUseCase, task)
        }
    }

    /** The single / double shot selectors: each stores its mode, starting again at the front side. */
    fun onClickSingleShot() {
        viewModelScope.launch { changeShotModeSingle() }
    }

    fun onClickDoubleShot() {
        viewModelScope.launch { changeShotModeDouble() }
    }

    /**
     * Only isCameraReady changes here, and the new value reaches the screen through uiStateFlow
     * via mutableState.
     */
    fun updateSavingState(isCameraReady: Boolean) {
        mutableState.update { it.copy(isCameraReady = isCameraReady) }
    }
}

/*
 * Drives a manual capture screen for profile cards. Camera bitmaps are rotated, saved as JPEG
 * files and handed to a repository as photo records. A flow watches the first stored profile
 * photo, and it is merged with two loading flags and the shot mode into a single view state.
 * One-off outcomes go out as CaptureEvent values on a shared flow. In double mode, a stored photo
 * that still lacks its back side switches the camera to the back side instead of finishing.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.manual

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cq.CameraSideShootModeState
import app.io2.FileUtils
import image.BitmapCodec
import app.segmentation.Rotation
import app.uploadcard.SaveImageAsJpegUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.datasource.sqlite.ShotMode
import net.dorviria.domain.card.Card
import app.photo2.CaptureMode
import app.photo2.PhotoSide
import app.photo2.loadThumbnailImage
import app.photocapture.PhotoCaptureRepository
import photolist.PhotoDataListSelector
import photolist.PhotoDataList
import app.capture.manual.ManualCaptureViewState
import java.io.File

internal class ManualCaptureViewModel(
    photoDataStoreFactory: PhotoDataListSelector,
    private val savePictureAsPhotoDataUseCase: PhotoCaptureRepository,
    private val saveImageAsJpegUseCase: SaveImageAsJpegUseCase,
    private val context: Context,
    private val photoDataDao: PhotoDataStore,
) : ViewModel() {
    /**
     * Stored photos for the Profile card kind; only the first entry is ever read here.
     */
    private val photoDataStore: PhotoDataList =
        photoDataStoreFactory.getPhotoDataList(Card.CardKind.Profile)

    /**
     * Public mutable flags that callers set directly; each change recomputes state through the
     * combine below.
     */
    val isPreviewLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts in single mode on the front side; changeShotMode resets the side to FRONT, and the
     * photo flow can move it to BACK.
     */
    private val captureConfig: MutableStateFlow<CameraSideShootModeState> =
        MutableStateFlow(
            CameraSideShootModeState(
                shotMode = CaptureMode.SINGLE,
                cardSide = PhotoSide.FRONT,
            ),
        )

    /**
     * On every change notification from the store, re-reads the first photo instead of using the
     * notification's payload. Eagerly sharing starts this at construction, and the initial value
     * does not pass through onEach, so a photo already present then sends no event.
     */
    private val photoData: StateFlow<PhotoData?> = photoDataStore.observeChanges()
        .asFlow()
        .map { photoDataStore.firstOrNull() }
        .onEach { photoData: PhotoData? ->
            photoData?.also {
                val config = captureConfig.value
                // In double mode the back side is shot next while the photo still lacks it
                if (config.shotMode == CaptureMode.DOUBLE
                    && it.isDoubleSide
                    && it.backPath == null
                ) {
                    // Example: double mode and a double-sided photo with backPath null, so the
                    // side becomes BACK and no FinishTakePicture is sent; once backPath is set,
                    // the next change emits FinishTakePicture.
                    captureConfig.update {
                        CameraSideShootModeState(config.shotMode, PhotoSide.BACK)
                    }
                } else {
                    // In single mode, every change that leaves a photo present also ends here.
                    eventChannel.emit(CaptureEvent.FinishTakePicture(photoData = it))
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            photoDataStore.firstOrNull(),
        )

    /**
     * No replay and no buffer: emit suspends until the current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<CaptureEvent>()

    val eventFlow: SharedFlow<CaptureEvent> = eventChannel.asSharedFlow()

    /**
     * Recomputed whenever any of the four inputs changes, which reloads the thumbnail each time.
     * onStart clears isSaving once, because Eagerly sharing starts collecting at construction.
     * Until the first combine, every button is off.
     */
    val state: StateFlow<ManualCaptureViewState> =
        combine(
            isPreviewLoading,
            isSaving,
            captureConfig,
            photoData,
        ) { previewLoading, saving, config, data ->
            createState(previewLoading, saving, config, data)
        }
            .onStart { isSaving.value = false }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ManualCaptureViewState(
                    shotMode = CaptureMode.SINGLE,
                    previewImage = null,
                    isPreviewButtonActive = false,
                    isLoading = false,
                    isShootingButtonActive = false,
                    isShotModeButtonActive = false,
                ),
            )

    fun changeShotMode(shotMode: CaptureMode) {
        // Choosing the current mode again does nothing, so stored shots are deleted only on a real
        // change.
        if (captureConfig.value.shotMode == shotMode) return
        viewModelScope.launch(Dispatchers.IO) {
            // Unsent photo files and the Profile rows are removed before the new mode is set, so
            // no shot from the previous mode remains.
            FileUtils.deleteRecursively(File(context.filesDir, "/photos/unsent"))
            photoDataDao.deleteByCardKind(Card.CardKind.Profile)
            captureConfig.update {
                it.copy(shotMode = shotMode, cardSide = PhotoSide.FRONT)
            }
        }
    }

    fun onPictureTaken(imageResult: Result<Bitmap>) {
        viewModelScope.launch {
            try {
                // A failed Result gives null here, the same as a missing image; a present bitmap
                // is rotated by CLOCKWISE_270 before saving.
                val bitmap = imageResult
                    .getOrNull()
                    ?.let { BitmapCodec.rotate(it, Rotation.CLOCKWISE_270) }

                if (bitmap == null) {
                    eventChannel.emit(CaptureEvent.ErrorTakePicture)
                    return@launch
                }

                // getOrThrow turns a failed JPEG save into an exception, which the catch below
                // reports as ErrorTakePicture.
                val savePhoto = saveImageAsJpegUseCase(bitmap).getOrThrow()
                // Maps the capture mode one-to-one onto the repository's side setting.
                val captureSide = when (captureConfig.value.shotMode) {
                    CaptureMode.SINGLE -> PhotoCaptureRepository.CaptureSide.SINGLE
                    CaptureMode.DOUBLE -> PhotoCaptureRepository.CaptureSide.DOUBLE
                }
                val result = savePictureAsPhotoDataUseCase.savePhoto(
                    cardKind = Card.CardKind.Profile,
                    captureSideSetting = captureSide,
                    path = savePhoto,
                    cardDataSource = ShotMode.CONTINUOUS_SHOT_WITH_OCR,
                )

                // Waits for the repository's Rx result; an error there is rethrown and also ends
                // in ErrorTakePicture. Nothing is emitted on success; a finish event can only come
                // from the photoData flow.
                result.await()
            } catch (e: Exception) {
                eventChannel.emit(CaptureEvent.ErrorTakePicture)
            }
        }
    }

    /** Opens the first stored shot, if there is one. */
    fun previewButtonClick() {
        // Does nothing when no photo is stored.
        photoData.value?.let { onPreviewButtonClick(it) }
    }

    fun onPreviewButtonClick(photoData: PhotoData) {
        // Launched because emit suspends until the collectors receive the event.
        viewModelScope.launch {
            eventChannel.emit(CaptureEvent.OpenPreview(photoData))
        }
    }

    companion object {
        /**
         * The state combine passes isPreviewLoading as isFrontCapture and isSaving as isLoading. A
         * thumbnail that fails to load gives a null previewImage, which keeps the preview button
         * off. Example: thumbnail loaded, first flag true, second false, so the preview, shooting
         * and shot-mode buttons are all active.
         */
        suspend fun createState(
            isFrontCapture: Boolean,
            isLoading: Boolean,
            cardSide: CameraSideShootModeState,
            photoData: PhotoData?,
        ): ManualCaptureViewState {
            val previewImage = photoData
                ?.let { loadThumbnailImage(it) }
                ?.getOrNull()

            return ManualCaptureViewState(
                shotMode = cardSide.shotMode,
                previewImage = previewImage,
                isPreviewButtonActive = previewImage != null && isFrontCapture && !isLoading,
                isLoading = !isLoading,
                isShootingButtonActive = isFrontCapture && !isLoading,
                isShotModeButtonActive = isFrontCapture && !isLoading,
            )
        }
    }
}

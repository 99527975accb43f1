/*
 * Works out the card side from the taken photos and saves it with the current shot mode,
 * suspending until the save completes. For example, in double mode, if the first cached photo is
 * double-sided and has no back path, the back side is chosen. Every other case picks the front
 * side.
 */
package app.dalvalor

import cq.CameraSideShootModeState
import app.photo2.CaptureMode
import app.photo2.PhotoSide
import kotlinx.coroutines.rx3.await
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorViewModel

suspend fun DalvaLorViewModel.updateCameraSideShootMode(takenPhotos: TakenPhotos) {
    val state: CameraSideShootModeState = cameraStateStore.cameraStateFlow.value
    val cardSide = when (takenPhotos) {
        EmptyPhotos -> PhotoSide.FRONT

        is PhotoCountState -> {
            when {
                state.shotMode == CaptureMode.SINGLE -> PhotoSide.FRONT

                takenPhotos.lastPhotoData.isDoubleSide && takenPhotos.lastPhotoData.backPath == null -> PhotoSide.BACK

                else -> PhotoSide.FRONT
            }
        }
    }
    val newState = CameraSideShootModeState(state.shotMode, cardSide = cardSide)
    saveCameraSideShootModeStateUseCase
        .execute(newState)
        .await()
}

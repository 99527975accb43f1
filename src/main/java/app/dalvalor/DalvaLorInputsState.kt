/*
 * Merges camera readiness with the saved camera state and the taken photos into a DalvaLorUiState.
 * Only a PhotoCountState supplies a preview bitmap, and the close button shows only for
 * EmptyPhotos.
 */
package app.dalvalor

import cq.CameraSideShootModeState

data class DalvaLorInputsState(
    val isCameraReady: Boolean
) {
    fun toUiState(cameraState: CameraSideShootModeState, takenPhotos: TakenPhotos): DalvaLorUiState {
        return DalvaLorUiState(
            isViewEnabled = isCameraReady,
            shotMode = cameraState.shotMode,
            cardSide = cameraState.cardSide,
            savedCardCount = takenPhotos.count,
            previewBitmap = (takenPhotos as? PhotoCountState)?.previewBitmap,
            closeButtonVisibility = takenPhotos is EmptyPhotos,
        )
    }
}

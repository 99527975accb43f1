/*
 * Builds the UI state and throws NullPointerException while the camera state is still null.
 */
package app.dalvalor

import cq.CameraSideShootModeState

fun DalvaLorInputsState.combineUiState(
    cameraSideShootModeState: CameraSideShootModeState?,
    takenPhotos: TakenPhotos
): DalvaLorUiState = toUiState(cameraSideShootModeState!!, takenPhotos)

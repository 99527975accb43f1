package usecase

import app.photocapture.CaptureSettingsStore
import cq.CameraSideShootModeState

/** Saves the sequential scan's shoot-mode state: CaptureSettingsStore's DalvaLor transformer, built once. */
class SaveCameraSideShootModeStateUseCaseFactory internal constructor(
    private val settings: CaptureSettingsStore
) {
    val useCase: ParamUseCase<CameraSideShootModeState, Unit>
        get() = settings.sideTransformer.value
}

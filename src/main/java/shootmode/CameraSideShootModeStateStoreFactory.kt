package shootmode

import cq.CameraSideShootModeRepository
import cq.CameraSideShootModeState
import observable.store.StateSource

/** The sequential scan's shoot-mode state store: CameraSideShootModeRepository's DalvaLor flow, built once. */
class CameraSideShootModeStateStoreFactory internal constructor(
    private val repository: CameraSideShootModeRepository
) {
    @Suppress("UNCHECKED_CAST")
    val store: StateSource<CameraSideShootModeState>
        get() = repository.stateFlow.value as StateSource<CameraSideShootModeState>
}

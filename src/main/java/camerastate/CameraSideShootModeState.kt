package camerastate

/** CameraSideShootModeState of cq under the package name these callers import. */
typealias CameraSideShootModeState = cq.CameraSideShootModeState

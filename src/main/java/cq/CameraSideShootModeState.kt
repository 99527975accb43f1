/*
 * Holds the chosen capture mode and photo side that CameraSideShootModeRepository keeps as JSON.
 */
package cq

import app.photo2.CaptureMode
import app.photo2.PhotoSide

data class CameraSideShootModeState(
    val shotMode: CaptureMode,
    val cardSide: PhotoSide
)

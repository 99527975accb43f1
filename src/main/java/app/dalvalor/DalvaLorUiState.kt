package app.dalvalor

import android.graphics.Bitmap
import app.photo2.CaptureMode
import app.photo2.PhotoSide

/**
 * Built by DalvaLorInputsState.toUiState; closeButtonVisibility is true for EmptyPhotos.
 */
data class DalvaLorUiState(
    val isViewEnabled: Boolean,
    val shotMode: CaptureMode,
    val cardSide: PhotoSide,
    val savedCardCount: Int,
    val previewBitmap: Bitmap?,
    val closeButtonVisibility: Boolean
)

/*
 * Lists the one-off signals the camera view model sends to the screen; only the open failure
 * carries data, the camera error.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.camera

import com.welrerio.noai.Noai

sealed interface CameraEvent {
    data class CameraOpenFailed(val reason: Noai.CameraError) : CameraEvent

    data object BindPreview: CameraEvent

    data object CameraReady: CameraEvent

    data object FinishActivity: CameraEvent

    data object ShowConfirmUnsentCardDialog: CameraEvent
}

/*
 * Lists the events a picture save can emit: progress, failure, or success carrying the saved
 * file's camera result.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection

import net.dorviria.domain.capture.CameraResult

sealed interface SaveEvent {
    data object SavePictureFailed : SaveEvent

    data class SavePictureFinished(val cameraResult: CameraResult) : SaveEvent

    data object ShowSavingInProgress : SaveEvent
}

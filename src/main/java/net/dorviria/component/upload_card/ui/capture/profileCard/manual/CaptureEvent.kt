/*
 * One-off outcomes of the manual capture screen: a finished shot, a failed shot, or a request to
 * preview a given photo.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard.manual

import net.dorviria.datasource.sqlite.PhotoData

internal sealed interface CaptureEvent {
    data class FinishTakePicture(val photoData: PhotoData) : CaptureEvent

    data object ErrorTakePicture : CaptureEvent

    data class OpenPreview(val photoData: PhotoData) : CaptureEvent
}

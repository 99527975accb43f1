/*
 * Events the camera view model sends to its screen: close, camera bound, close with a taken
 * picture, or show the overview.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import net.dorviria.domain.capture.CameraResult

sealed interface ProfileCardCameraAction {
    data object Close : ProfileCardCameraAction

    data object CompletedBindCamera : ProfileCardCameraAction
    data class CloseWithTakenPicture(val cameraResult: CameraResult) : ProfileCardCameraAction
    data object ShowOverview : ProfileCardCameraAction
}

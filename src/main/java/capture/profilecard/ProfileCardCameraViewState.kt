/*
 * Immutable view state holding one CaptureMode, replaced via copy to change.
 */
package capture.profilecard

data class ProfileCardCameraViewState(
    val camera: CaptureMode
)

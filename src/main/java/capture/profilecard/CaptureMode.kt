/*
 * Two capture modes, AUTO and MANUAL, used as the camera view state.
 */
package capture.profilecard

enum class CaptureMode {
  AUTO,
  MANUAL
}

/*
 * The two capture styles the camera supports: automatic or manual.
 */
package app.camera

enum class CaptureMode {
    AUTO,
    MANUAL
}

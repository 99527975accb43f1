/*
 * Camera screen state: the active scan mode and a badge count.
 */
package app.camera

data class CameraViewState(
    val scanModeType: ScanMode,
    val badgeCount: Int
) {
    val isNotQrCodeScan: Boolean = scanModeType != ScanMode.QRCodeScan
}

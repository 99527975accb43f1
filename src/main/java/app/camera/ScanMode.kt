/*
 * Lists the scan modes and says which of them use the controller.
 */
package app.camera

enum class ScanMode {
    QuickScan,
    DalvaLor,
    QRCodeScan;

    fun isUseNoai(): Boolean =
        when(this) {
            QuickScan, DalvaLor -> true
            QRCodeScan -> false
        }
}

/*
 * Function object that turns a pre-connection into text through its formatDevice method.
 */
package app.bluetooth.preconnect

internal object DeviceInfoMapper : (BlePreConnection) -> String {
    override fun invoke(p1: BlePreConnection): String {
        return p1.formatDevice()
    }
}

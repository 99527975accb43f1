/*
 * Moves a scanned device's pre-connection into touch negotiation, returning silently when no
 * stored setting, session or matching entry exists.
 */
package app.bluetooth.preconnect

import app.bluetooth.scan.ScannedDevice

suspend fun TouchController.addScannedDeviceCoroutine(scannedDevice: ScannedDevice) {
    val result = settingsStore.lookup(scannedDevice) ?: return
    val pm = session ?: return
    val uuid = result.bleDeviceId

    // The search holds the session lock, but the status check and change below happen outside it.
    val device = synchronized(pm) {
        pm.preConnections.find {
            it.advertiseDeviceId == uuid
        }
    } ?: return

    logger.log("タッチ検出した相手との事前接続ステータス ${device.status}")


    if (device.status == ConnectionState.CONNECTED) {
        device.status = ConnectionState.TOUCH_NEGOTIATION_IN_PROGRESS

        connectPeer(device)
    }
}

/*
 * Connects to a given pre-connection through the manager's active attempt, then sets up
 * negotiation, or does nothing when there is no active attempt.
 */
package app.bluetooth.preconnect

internal class ConnectNearestDeviceCoroutine(
    private val manager: ProximityConnectionHandler,
    private val device: BlePreConnection
) {
    suspend fun run() {
        val handler = manager.activeAttempt ?: return
        ProximityConnectionHandler.connect(manager, handler, device)
        ProximityConnectionHandler.setupNegotiator(manager, device)
    }

}

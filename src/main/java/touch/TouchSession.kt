package touch

import app.bluetooth.link.BleConnection

/**
 * A matched touch with a nearby device: whether this side started the exchange (it was the
 * parent of the pre-connection) and the connection the exchange runs over.
 */
data class TouchSession(
    val isInitiator: Boolean,
    val connection: BleConnection,
)

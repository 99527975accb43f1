package app.ble

/**
 * A typed wrapper for a device address string, so it isn't mixed up with other strings.
 */
@JvmInline
value class BleDeviceId(val value: String) {
    companion object {
        /** The address as the touch-exchange logs print it. */
        fun describe(id: BleDeviceId): String = id.value
    }
}

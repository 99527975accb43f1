package bledata

/** The transmit power (dBm at 1 m) that a device advertises; the distance estimate reads it. */
data class TxPowerInfo(val power: Int) {
    companion object {
        /** Measured transmit power per device model (Build.MODEL); models not listed send the default. */
        val byModel: Map<String, Int> = emptyMap()
    }
}

package net.dorviria.domain.smartexchange

/**
 * Why a smart (touch) card exchange failed; the exchange jobs show a message for each kind.
 */
sealed class SmartExchangeException : Exception() {
    /** The device has no usable Bluetooth LE for touch detection. */
    class DeviceNotSupportedException : SmartExchangeException()

    /** Bluetooth is switched off. */
    class BluetoothDisabledException : SmartExchangeException()

    /** Touch detection could not be started. */
    class InitializeException : SmartExchangeException()

    /** My own exchange token could not be made or has become invalid. */
    class InvalidMyTokenException : SmartExchangeException()

    /** The other device speaks an exchange sequence version this one does not. */
    class NotCompatibleVersionException : SmartExchangeException()

    /** The two devices could not connect or lost the connection. */
    class ConnectException : SmartExchangeException()

    /** The two users have already exchanged cards. */
    class AlreadyExchangedException : SmartExchangeException()

    /** Any other failure. */
    class UnexpectedException : SmartExchangeException()
}

package app.bluetooth.preconnect

// Short label: last 5 characters of the advertised id, last 6 of the UUID, and the status
fun BlePreConnection.formatDevice(): String {
    // A null id prints "null"; stripping the wrapper keeps takeLast on the raw value.
    return "Device[${advertiseDeviceId?.toString()?.replace("BleDeviceId(value=", "")?.replace(")", "")?.takeLast(5)}:" +
            "${uuid?.toString()?.takeLast(6) ?: "null"}, ${status}]"
}

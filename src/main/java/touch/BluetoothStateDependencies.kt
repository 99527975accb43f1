package touch

import android.content.Context

/**
 * Required dependencies to receive updates about Bluetooth availability.
 */
class BluetoothStateDependencies(
    val context: Context
)

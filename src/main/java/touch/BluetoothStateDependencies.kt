package touch

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Required dependencies to receive updates about Bluetooth availability.
 */
class BluetoothStateDependencies(
    val context: Context
) {
    /** The current Bluetooth on/off state, then each change (BluetoothStateFlow). */
    fun isBluetoothEnabledFlow(): Flow<Boolean> = BluetoothStateFlow(this).flow
}

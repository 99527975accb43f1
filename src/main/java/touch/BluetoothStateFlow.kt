package touch

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits updates of the Bluetooth availability starting with
 * the initial state and registers for state changes.
 *
 */
class BluetoothStateFlow(val dependencies: BluetoothStateDependencies) {

    /**
     * A getter, so each access builds a new flow with its own receiver registration.
     */
    val flow get() = callbackFlow<Boolean> {
        // this code runs on coroutine start
        val bluetoothManager = dependencies.context.getSystemService(BluetoothManager::class.java)
        // With no Bluetooth manager or adapter, the state reports false.
        val adapter: BluetoothAdapter? = bluetoothManager?.adapter
        val hasBluetooth = adapter?.isEnabled ?: false

        // first send the current state downstream
        send(hasBluetooth)

        // then listen for state changes
        val receiver = BluetoothStateReceiver(this)
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered after the first send, so the initial state always comes before any change.
        dependencies.context.registerReceiver(receiver, filter)

        // suspend until the flow is closed, then unregister the receiver
        awaitClose { dependencies.context.unregisterReceiver(receiver) }
    }

    /**
     * Sends whether Bluetooth is on to the flow
     * for every adapter state change.
     */
    class BluetoothStateReceiver(val sender: ProducerScope<Boolean>) : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val extra = intent.hasExtra(BluetoothAdapter.EXTRA_STATE)
            // Broadcasts without the state extra are ignored.
            if (extra) {
                val state = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF)
                // Only STATE_ON means enabled. trySend does not suspend here, and a value is
                // dropped if the channel is closed.
                sender.trySend(state.equals(BluetoothAdapter.STATE_ON))
            }
        }
    }
}

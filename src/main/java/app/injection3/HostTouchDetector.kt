package app.injection3

import android.content.Context
import android.content.pm.PackageManager
import api.DetectedDevice
import api.TouchDetector
import com.welrerio.touch.BluetoothNotSupportedException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import touch.TouchSession

/**
 * The touch detector of a host whose Bluetooth LE stack is not in the build (the BLE
 * TouchController is still in not-built.txt): start() refuses as TouchController does without
 * Bluetooth LE, no device is ever near, and a touch is waited for until a peer's phone is held to
 * this one ([touch] hands in the link to it) or the wait is cancelled.
 */
class HostTouchDetector(private val context: Context) : TouchDetector {
    override val devices: Flow<List<DetectedDevice>> = MutableStateFlow(emptyList())

    override fun start() {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            throw BluetoothNotSupportedException()
        }
    }

    override fun stop() {}

    private val touches = Channel<TouchSession>(Channel.UNLIMITED)

    /** A peer's phone touched this one: the waiting (or next) [detectTouch] returns its session. */
    fun touch(session: TouchSession) {
        touches.trySend(session)
    }

    override suspend fun detectTouch(): TouchSession = touches.receive()
}

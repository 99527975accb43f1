package app.bluetooth.link

import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An open L2CAP link to a nearby device: the socket's streams for the exchange, and [close], which
 * closes the socket and runs the owner's [onClose] (dropping the pre-connection) once.
 */
class BleConnection(
    private val socket: BluetoothSocket,
    private val onClose: () -> Unit,
) {
    private val closed = AtomicBoolean(false)

    fun inputStream(): InputStream = socket.inputStream

    fun outputStream(): OutputStream = socket.outputStream

    fun close() {
        if (!closed.compareAndSet(false, true)) return
        try {
            socket.close()
        } catch (_: IOException) {
            // The link is gone either way.
        }
        onClose()
    }
}

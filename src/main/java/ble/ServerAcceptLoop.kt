package ble

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.IOException

internal class ServerAcceptLoop constructor(
    private val scope: CoroutineScope,
    private val peripheral: PeripheralExecutor
) {
    suspend fun run() {

        // Returns at once when no server socket is open.
        val serverSocket = peripheral.serverSocket ?: return

        // accept() blocks, so cancellation is seen only after it returns or throws.
        while (scope.isActive) {
            try {
                // 等待客户端连接
                val clientSocket = serverSocket.accept() ?: continue

                // 交给预连接回调处理
                peripheral.preConnectionCallback.onSocketAccepted(clientSocket)
            } catch (e: IOException) {
                // A failed accept means the server socket is no longer usable, so the loop ends.
                return
            }
        }
    }
}

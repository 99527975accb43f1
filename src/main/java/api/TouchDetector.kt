package api

import kotlinx.coroutines.flow.Flow
import touch.TouchSession as DetectionResult

/** Finds nearby devices over Bluetooth and waits for a touch with one of them (TouchController). */
interface TouchDetector {
    /** The devices near enough to touch, renewed as the scan sees them. */
    val devices: Flow<List<DetectedDevice>>

    fun start()

    fun stop()

    /** Suspends until a touch is matched with a peer; the result holds the connection to it. */
    suspend fun detectTouch(): DetectionResult
}

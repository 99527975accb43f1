package touch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits whether any touch device is detected while touch detection
 * is enabled, otherwise `false`.
 */
class TouchDevicesFlatMap(val store: TouchDetectionDependencies) {

    /**
     * Returns only when the chosen flow completes; while disabled, the detector is never asked for
     * devices.
     */
    suspend operator fun invoke(flow: FlowCollector<Boolean>, enabled: Boolean) {
        val upstream =
            if (enabled) {
                val detector = store.touchDetector
                val devices = detector.devices
                HasDevicesFlow(devices)
            } else {
                flowOf(false)
            }
        flow.emitAll(upstream)
    }
}

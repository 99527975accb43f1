package camera

import androidx.camera.core.TorchState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that transforms values of type [T] into a [Boolean] indicating whether the torch is on.
 *
 * @param T The type of values emitted by the upstream flow.
 * @property downstream The downstream [FlowCollector] that receives the transformed values.
 */
internal class TorchStateCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Emits a value of type [T], transforming it into a [Boolean] indicating whether the torch is on.
     *
     * @param value The value to be transformed.
     */
    override suspend fun emit(value: T) {
        // A null value compares unequal and emits false. A value that is not an Int makes the cast
        // throw ClassCastException.
        val torchState = (value as Int?) == TorchState.ON
        downstream.emit(torchState)
    }
}

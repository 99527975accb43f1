/*
 * A Flow that adapts source according to kind. Kind 0 turns each value into a torch-on Boolean
 * through TorchStateCollector, which casts values to Int?. Any other kind casts source to
 * MyPrimaryCardFlow and collects it through CardToStateMapper, so another source type throws
 * ClassCastException.
 */
package camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mycard2.CardToStateMapper
import app.mycard2.MyPrimaryCardFlow

internal class MappedFlow(
    val source: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                source.collect(TorchStateCollector<Any?>(collector))
            }

            else -> {
                val myPrimaryCardFlow = source as MyPrimaryCardFlow
                val CardToStateMapper = CardToStateMapper(collector)
                myPrimaryCardFlow.collect(CardToStateMapper)
            }
        }
    }
}

/*
 * Wraps an untyped flow and, when collected, routes its values through a mapping collector picked
 * by kind: 0 maps people to detail view kinds, anything else uses NameMappingFlowCollector.
 */
package app.person.detail

import app.qrcode.ui.NameMappingFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps the upstream values with the collector chosen by kind.
class PersonDetailViewKindFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(KindMappingCollector<Any?>(collector))
            else -> upstream.collect(NameMappingFlowCollector<Any?>(collector))
        }
    }
}

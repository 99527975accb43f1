/*
 * Forwards each Card from the upstream flow unchanged, after passing it to
 * Preconditions.requireNonNullValue, so the check runs per emission while collecting.
 */
package app.mycard2

import app.util4.Preconditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.card.Card

class MyPrimaryCardFlow(
    private val upstream: Flow<Card>,
) : Flow<Card> {
    override suspend fun collect(collector: FlowCollector<Card>) {
        upstream.collect { card ->
            Preconditions.requireNonNullValue(card)
            collector.emit(card)
        }
    }
}

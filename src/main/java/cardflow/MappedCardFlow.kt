/*
 * Adapts an untyped change flow into a card flow. Every source emission, whatever its value,
 * triggers a fresh profile-card read through the repository's DAO, and that card is emitted
 * downstream.
 */
package cardflow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.card.Card

class MappedCardFlow(
    private val source: Flow<*>,
    private val repository: LocalCardRepository
) : Flow<Card> {
    override suspend fun collect(collector: FlowCollector<Card>) {
        source.collect(MappedCardCollector(collector, repository))
    }

    // Re-reads the primary card for every change reported by the source.
    private class MappedCardCollector(
        private val collector: FlowCollector<Card>,
        private val repository: LocalCardRepository
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The !! throws if the DAO returns null, which ends the collection with an exception.
            collector.emit(repository.cardDao.getProfileCard()!!)
        }
    }
}

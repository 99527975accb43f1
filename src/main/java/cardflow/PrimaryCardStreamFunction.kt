package cardflow

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.card.Card

// Emits the current primary card once before any change arrives.
class PrimaryCardStreamFunction(
    private val repository: LocalCardRepository
) : suspend (FlowCollector<Card>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Card>) {
        // A single read made when invoked; it emits whatever the DAO holds at that moment.
        collector.emit(repository.cardDao.getProfileCard()!!)
    }
}

/*
 * Streams the id of the first card found for one person. It queries CardDao once on subscribe and
 * again on an io thread after every change that is not a deletion, then emits on the main thread.
 * The last emitted id is cached and returned by value.
 */
package app.person.data

import app.db.CardDao
import app.person2.CardIdSource
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonCardIdSource(private val cardDao: CardDao, private val personId: PersonId) : CardIdSource {
    /**
     * This is -1 until the first emission, and it is also -1 when the person has no cards.
     */
    private var cardId: CardId = CardId(-1L)
    override fun observe(): Observable<CardId> {
        val cardIds = cardDao.asObservable()
            .filter(CardStateFilter).map(CardStateToUnit).startWithItem(Unit)
            .observeOn(Schedulers.io()).map { _ ->
                cardDao.getCardsByPersonId(personId.value)
            }.map(FirstCardIdMapper).observeOnMainObservable()
        // The cached id updates only while something is subscribed to the returned observable.
        return cardIds.doOnNext(Consumer<CardId> { cardId = it })
    }

    private object CardStateFilter : Predicate<CardDao.CardChange> {
        override fun test(t: CardDao.CardChange): Boolean {
            // Deletions are dropped, so deleting a card does not trigger a re-query.
            return t !is CardDao.CardChange.Deleted
        }
    }

    private object CardStateToUnit : Function<CardDao.CardChange, Unit> {
        override fun apply(t: CardDao.CardChange) {}
    }

    private object FirstCardIdMapper : Function<List<Card>, CardId> {
        override fun apply(t: List<Card>): CardId {
            // An empty card list maps to -1.
            return CardId(t.firstOrNull()?.cardId ?: -1L)
        }
    }

    override val value: CardId get() {
        return cardId
    }
}

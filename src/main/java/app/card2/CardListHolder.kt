/*
 * Presents the cards from observeMeCard, mapped to Career entries, as an ObservableList. One
 * shared stream maps each emission, caches the list for get and size, and then signals a
 * DataSetChanged change. Until that stream has a subscriber and has emitted, get and size work on
 * an empty list.
 */
package app.card2

import app.db.CardDao
import app.db.PersonRepository
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.person.data.MyPersonIdRawValueRepository
import app.rx.zip.observeOnMainObservable
import profile.Career
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable

class CardListHolder(val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
                     val cardDao: CardDao,
                     val personDao: PersonRepository,
                     meInfoRepository: MeInfoRepository) : ObservableList<Career> {

    var cards: List<Career> = emptyList()
    val shared = (// drops the cached cards once the subscription is disposed
            meInfoRepository.observeMeCard().map(CardListMapper).observeOnMainObservable().doOnLifecycle(Functions.emptyConsumer(), { cards = emptyList() })).doOnNext(// caches every emitted list for get() and size
            { cards = it })
            .map(ListTransformer)
            .map(Functions.castFunction(ObservableList.ListChange::class.java))
            .share()

    override fun observeChanges(): Observable<ObservableList.ListChange> =
            shared
    /**
     * Throws IndexOutOfBoundsException for an index outside the cached list, including any index
     * before the first emission.
     */
    override fun get(index: Int): Career = cards[index]

    override fun iterator(): Iterator<Career> = ObservableListIterator(this)
    override val size: Int get() = cards.size
}

/*
 * Exposes a person's exchange date as a list of at most one CardDetailItem, refreshed whenever
 * either of two person-repository streams fires. The sources are merged, reduced to Unit and
 * seeded with one start item. Each tick then reloads the person on a computation thread, caches
 * the result on the main thread and emits DataSetChanged. The chain is shared, so concurrent
 * subscribers trigger one load per tick, and value reflects only what the chain has already
 * cached.
 */
package person.detail.memo

import app.db.PersonEvent
import app.db.PersonRepository
import app.db.SQLitePerson
import app.filter.CardCaster as CardFilterFunction
import app.filter.filterCreatedByPersonId
import app.filter.CardFilters
import app.filter.FriendCardPersonIdPredicate
import app.observable.list.ObservableList
import option.Option
import option.optionalOf as optionOf
import app.persondetail.CardDetailItem
import app.persondetail.PersonDetailSource
import app.rx.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId
import java.util.Date

class PersonDetailStoreImpl(private val personDao: PersonRepository, private val personId: PersonId) : PersonDetailSource {

    private var latestState: CardDetailItem? = null

    /**
     * startWithItem makes the first subscriber load at once instead of waiting for the first
     * change.
     */
    private val events: Observable<ObservableList.ListChange> = Observable.merge<Any>(
        personDao.filterCreatedByPersonId(personId),
        CardFilters.filterHiddenLazy(personDao, CardFilterFunction(0)).filter(FriendCardPersonIdPredicate(personId))
    )
        .map(ToUnitMapper)
        .startWithItem(Unit)
        .subscribeOn(Schedulers.computation())
        .map {
            optionOf(
                personDao.loadPerson(personId.value, false)?.takeIf { it.getLazyValue() != 0L }?.let {
                    CardDetailItem.ExchangeDate(
                        date = Date(it.getLazyValue()),
                        isLinked = it.personKind == SQLitePerson.PersonKind.Eight
                    )
                }
            )
        }
        .observeOnMainThread()
        .doOnNext { option ->
            latestState = option.orNull()
        }
        // 変更はすべてデータセット全体の更新として通知する
        .map(ToInitialEventMapper)
        .share()

    override fun events(): Observable<ObservableList.ListChange> = events.hide()

    /**
     * Returns an empty list before the first load reaches the main thread, and also when the
     * loaded person has no date.
     */
    override val value: List<CardDetailItem> get() =
        latestState
            ?.let {
                listOf(it)
            }
            .orEmpty()

    private object ToUnitMapper : Function<Any, Unit> {
        override fun apply(event: Any) = Unit
    }

    private object ToInitialEventMapper : Function<Option<CardDetailItem>, ObservableList.ListChange> {
        override fun apply(option: Option<CardDetailItem>): ObservableList.ListChange =
            ObservableList.ListChange.DataSetChanged()
    }
}

/*
 * Emits a whole-list change whenever the profile or selected card id emits, after rebuilding the
 * rows from both stores' current values.
 */
package person.profile

import app.observable.list.ObservableList.ListChange
import app.person2.PersonProfileFlow
import app.persondetail.CardDetailItem
import app.persondetail.PersonStore
import person.detail.memo.SelectedCardStore
import io.reactivex.rxjava3.core.Observable

/**
 * 人物詳細画面のカードリストを返す
 */
class PersonDetailStore(
    val personProfileStore: PersonProfileFlow,
    val selectedCardIdStore: SelectedCardStore
) : PersonStore {
    /**
     * Reassigned in doOnNext before CardListMapper runs, so readers of value during an event see
     * the new rows.
     */
    var items: List<CardDetailItem> = emptyList()

    /**
     * Runs only while events() has subscribers, shared as one chain; combineLatest waits until
     * both stores have emitted once.
     */
    private val sharedItems =
        Observable.combineLatest(
                personProfileStore.observe()
                    .map(DiscardStateMapper),
                selectedCardIdStore.observe()
                    .map(DiscardStateMapper2),
                UnitPairCombiner
            )
                .map(MultiMapper(this, 0)).doOnNext({ newItems: Any ->
                @Suppress("UNCHECKED_CAST")
                items = newItems as List<CardDetailItem>
            })
            .map(CardListMapper(this))
            .share()

    override val value: List<CardDetailItem>
        get() = items

    override fun events(): Observable<ListChange> =
        sharedItems.hide()
}

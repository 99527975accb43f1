package app.person.store

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail.CardDetailItem
import app.realm.LiveRealm
import app.realm.rx.RealmObservables
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.RealmPerson
import net.dorviria.domain.person.PersonId

class PersonCardsStore(
    val personId: PersonId,
    realmManager: LiveRealm
) : ObservableStore<CardDetailItem> {
    var realmResults: RealmResults<RealmPerson>? = null

    override var value: List<CardDetailItem> = emptyList()

    /**
     * Deduplicating after the mapping skips Realm notifications that produce the same cards.
     * share() keeps a single Realm observation however many observers subscribe.
     */
    private val state: Observable<ListChange> = RealmObservables
        .observe(
            realmManager,
            PersonCardsQuery(this, 0),
            PersonCardsResultsHandler(this),
            { realmResults = null }
        )
        .map(PersonCardsMapper(this))
        .distinctUntilChanged()
        .map(PersonCardsListMapper.INSTANCE)
        .doOnNext(PersonCardsItemsUpdater(this))
        .map(PersonCardsEventMapper(this))
        .share()

    override fun observe(): Observable<ListChange> = state.hide()
}

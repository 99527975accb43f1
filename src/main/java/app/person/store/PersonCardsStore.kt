/*
 * Turns live Realm changesets of PersonProfile results into at most one career-summary card item
 * and a stream of list changes. Each emission is mapped, dropped if equal to the previous one,
 * wrapped as a one-item list, written to items and then mapped to a ListChange.
 */
package app.person.store

import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail.CardDetailItem
import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.realm.Realm
import ixrolia.asChangesetObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.person.PersonId

class PersonCardsStore(
    val personId: PersonId,
    realmManager: LiveRealm
) : ObservableStore<CardDetailItem> {
    var realmResults: RealmResults<PersonProfile>? = null

    var items: List<CardDetailItem> = emptyList()

    override val value: List<CardDetailItem>
        get() = items

    /**
     * share() lets all subscribers reuse one Realm subscription. items updates only while
     * something subscribes, and an empty mapped value gives an empty list instead of a blank
     * summary card.
     */
    private val state: Observable<ListChange> = realmManager
        .asChangesetObservable(
            @Suppress("UNCHECKED_CAST")
            (RealmFunction(this, 0) as (RealmEntityStore, Realm) -> RealmResults<PersonProfile>),
            RealmChangesetHandler(this),
            { realmResults = null }
        )
        .map(ProfileNameSource(this))
        .distinctUntilChanged()
        .map { if (it.isNotEmpty()) listOf<CardDetailItem>(CardDetailItem.CareerSummary(it, false)) else emptyList() }
        .doOnNext(ItemsAssigner(this))
        .map(ItemsToStateMapper(this))
        .share()

    override fun events(): Observable<ListChange> = state.hide()
}

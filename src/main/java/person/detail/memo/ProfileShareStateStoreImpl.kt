/*
 * Exposes the items of a person's share section as an observable list store. A Realm changeset
 * stream of the person's SyncMarker rows yields a dirty flag, which is combined with the person
 * stream and the user status into an item list. Each distinct list is stored in items before
 * ShareItemsMapper turns it into a ListChange. Through events(), every subscriber shares one
 * pipeline, and its first emission is rewritten as DataSetChanged.
 */
package person.detail.memo

import app.local.tag.PersonLocalRepository
import app.observable.list.ObservableList.ListChange
import observable.store.ObservableStore
import app.persondetail.CardDetailItem
import app.realm.LiveRealm
import ixrolia.asChangesetObservable
import app.rx.zip.mapIndexed
import app.rx.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
import kotlin.collections.emptyList
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.person.PersonId
import person.detail.ShareItemsMapperLambda
import user.preferences.UserStatusRepository

class ProfileShareStateStoreImpl(
    realmManager: LiveRealm,
    personLocalRepositoryReader: PersonLocalRepository,
    userStatusRepository: UserStatusRepository,
    val personId: PersonId,
) : ObservableStore<CardDetailItem>{

    /**
     * The doOnNext must stay before the map, because ShareItemsMapper reads store.items rather
     * than its own argument.
     */
    val sharedState = realmManager.asChangesetObservable(
        query = PersonRealmQuery(this),
        onDispose = ShareItemsMapperLambda(this, 1),
    )
        .map(FirstItemFlagMapper)
        .let { shareFlow: Observable<Boolean> ->
            Observable.combineLatest(
                shareFlow,
                ProfileShareStateFlow(personLocalRepositoryReader.getStream(personId)).asObservable(),
                SharedStatusCombiner(userStatusRepository)
            ).distinctUntilChanged().doOnNext(ItemsStoreConsumer(this))
        }.map(ShareItemsMapper(this)).share()


    /**
     * Written by ItemsStoreConsumer, and cleared when the query is disposed. It stays empty until
     * the pipeline first emits.
     */
    var items: List<CardDetailItem> = emptyList()

    /**
     * The casts let the untyped mapIndexed helper apply InitialEventSelector; results arrive on
     * the main thread, and hide() keeps the shared source out of reach.
     */
    @Suppress("UNCHECKED_CAST")
    override fun events(): Observable<ListChange> = run {
        sharedState as Observable<Any>
    }.mapIndexed(
        InitialEventSelector() as (Any, Int) -> Any
    ).cast(ListChange::class.java).observeOnMainThread().hide()

    override val value: List<CardDetailItem> get() = items

}

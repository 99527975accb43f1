package app.cards2

import app.home.AldaNorSupplier
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.ConversationEntity

/**
 * Shows every stored conversation as an ObservableList. It re-runs the query on each realm update
 * and always reports a whole-list change rather than single edits. The data lives in results,
 * which stays null until the first update arrives. So, before then, size is 0 and get throws.
 */
class RoomEntityList(realmManager: LiveRealm) : ObservableList<ConversationEntity> {
    /**
     * Holds all ConversationEntity rows, with no filter, from the latest update.
     */
    internal var results: RealmResults<ConversationEntity>? = null
    internal val changes: Observable<ObservableList.ListChange>

    /** The results under the name that the close step (AldaNorSupplier case 3) clears. */
    var label: RealmResults<ConversationEntity>?
        get() = results
        set(value) { results = value }

    init {
        val observable = realmManager.observe(
            NoOpRealmCallback(),
            { AldaNorSupplier(this, 3)() }
        )
        // share() lets every observer use one upstream subscription. results is refreshed only
        // while at least one observer is subscribed.
        changes = observable
            .doOnNext { realm ->
                results = realm.where(ConversationEntity::class.java).findAll()
            }
            .map(EmptyEntryMapper)
            .cast(ObservableList.ListChange::class.java)
            .share()
    }

    override fun observeChanges(): Observable<ObservableList.ListChange> = changes

    /**
     * Throws IllegalStateException while no update has arrived yet.
     */
    override fun get(index: Int): ConversationEntity =
        results?.get(index) ?: throw IllegalStateException()

    override val size: Int
        get() = results?.size ?: 0

    override fun iterator(): Iterator<ConversationEntity> =
        ObservableListIterator(this)

    private object EmptyEntryMapper : Function<Realm, ObservableList.ListChange> {
        // Every realm update maps to DataSetChanged, whatever changed, so observers must reload
        // the whole list.
        override fun apply(realm: Realm): ObservableList.ListChange =
            ObservableList.ListChange.DataSetChanged()
    }
}

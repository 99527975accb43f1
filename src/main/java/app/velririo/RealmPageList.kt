/*
 * Models a list of zero or one item, a next-page entry, taken from one watched Realm object. On
 * first subscription, pageState opens a Realm through RealmContainerSupplier and turns the
 * container into its change stream through ContainerMapper. It then stores each emitted object in
 * currentContainer and emits hasNextPage(); disposal clears the container and closes the Realm.
 * size, get and iterator read currentContainer, so they see data only while pageState has a
 * subscriber.
 */
package app.velririo

import io.realm.Realm
import io.realm.RealmObject
import app.observable.flows.toObservable
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import app.realm.toFlowable
import util.requireNonNullValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.ObjectChange

internal class RealmPageList<Item, Container : RealmObject>(
    realmManager: LiveRealm,
    val containerAcquirer: (Realm) -> Container,
    private val nextPageCreator: (Container) -> Item,
    private val nextPagePredicate: (Container) -> Boolean
) : ObservableList<Item> {

    // Keeps a Realm open while subscribed, remembers the latest container
    // and emits whether a next page exists.
    private val pageState = Observable.using(RealmContainerSupplier(realmManager, this), ContainerMapper, Consumer<Pair<Realm, RealmObject>> { (realm, _) ->
                currentContainer = null
                // The container is cleared before the Realm closes, so later hasNextPage() calls
                // return false instead of reading an object from a closed Realm.
                realm.close()
            }).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer<ObjectChange<RealmObject>> { currentContainer = it.`object` as Container }).map(Function<ObjectChange<RealmObject>, Boolean> { hasNextPage() })
        .share()
        .toObservable(hasNextPage())

    override fun observeChanges(): Observable<ListChange> {
        return pageState.hide()
    }

    fun hasNextPage(): Boolean {
        return currentContainer?.let(nextPagePredicate) ?: false
    }

    override fun get(index: Int): Item {
        // Only index 0 is valid, and only while the predicate holds: with size 1, get(0) returns
        // nextPageCreator(container) and get(1) throws.
        if (index != 0 || !hasNextPage()) {
            throw IllegalStateException("Invalid index ($index) or size ($size).")
        }
        val container = currentContainer
        requireNonNullValue(container)
        return nextPageCreator(container!!)
    }

    override val size: Int get() {
        return if (hasNextPage()) 1 else 0
    }

    override fun iterator(): Iterator<Item> {
        return ObservableListIterator(this)
    }

    /**
     * Holds no state, so one shared object serves every instance; it ignores the Realm half of the
     * pair because the using disposer closes it.
     */
    private object ContainerMapper : Function<Pair<Realm, RealmObject>, Observable<ObjectChange<RealmObject>>> {
        override fun apply(t: Pair<Realm, RealmObject>): Observable<ObjectChange<RealmObject>> {
            val (_, container) = t
            @Suppress("UNCHECKED_CAST")
            return container.toFlowable().map { it as ObjectChange<RealmObject> }
        }
    }

    private var currentContainer: Container? = null

}

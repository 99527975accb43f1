/*
 * Bridges a Realm list to an RxJava emitter. Each subscription opens its own Realm, queries the
 * list, registers a change listener, and sets a disposable that undoes all of this. The current
 * state is sent first, then every change set the listener reports.
 */
package app.realm

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.realm.Realm
import io.realm.RealmList
import io.realm.rx.CollectionChange

class RealmQueryOnSubscribe(
    private val realm: LiveRealm,
    private val query: (store: RealmDataStore.RealmQueries, realm: Realm) -> RealmList<*>,
    private val doOnSubscribe: (RealmList<*>) -> Unit,
    private val doFinally: () -> Unit,
) : ObservableOnSubscribe<CollectionChange<RealmList<*>>> {
    override fun subscribe(emitter: ObservableEmitter<CollectionChange<RealmList<*>>>) {

        val realmInstance = realm.getRealm()
        // The query gets the LiveRealm's subscriptionState as its store, plus the instance that
        // was just opened.
        val records = query(realm.subscriptionState, realmInstance)
        doOnSubscribe(records)

        val listener = ListCollectionListenerAdapter(emitter)

        // The listener is added before setDisposable and the first onNext, so no change can slip
        // in between.
        records.addChangeListener(listener)

        emitter.setDisposable(
            Disposable.fromAction {
                // doFinally runs before cleanup, while the list and the Realm may still be usable.
                doFinally()
                // Removing a listener from an invalid list would fail, for example after the
                // owning object was deleted.
                if (records.isValid) {
                    records.removeChangeListener(listener)
                }
                // The check keeps cleanup from closing an instance that is already closed.
                if (!realmInstance.isClosed) {
                    realmInstance.close()
                }
            }
        )

        // The current state is delivered first, without a change set.
        emitter.onNext(CollectionChange(records, null))
    }
}

/*
 * Tracks an integer derived from one Realm object and publishes it as state. While subscribed,
 * Observable.using opens a realm and its container through ContainerPairSource and turns each
 * container change into a count, dropping repeats. The realm closes on disposal, and share lets
 * every concurrent subscriber use that one realm.
 */
package app.velririo

import app.realm.LiveRealm
import app.realm.toFlowable
import io.realm.Realm
import io.realm.RealmObject
import observable.store.StateSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.realm.rx.ObjectChange

internal class RealmCountStore<Container : RealmObject>(
        realmManager: LiveRealm,
        val containerAcquirer: (Realm) -> Container,
        val totalCountAcquirer: (Container) -> Int) : StateSource<Int> {

    /**
     * Cleared on disposal before the realm closes, so value reads 0 afterwards instead of touching
     * a closed object.
     */
    var container: Container? = null
    val countObservable: Observable<Int>

    init {
        // Holds the realm and its container open while subscribed, emits the container's
        // total count on each change and closes the realm on disposal.
        countObservable = Observable.using(ContainerPairSource(realmManager, this), { pair: Pair<Realm, Container> -> pair.second.toFlowable() }, { pair: Pair<Realm, Container> ->
                            container = null
                            pair.first.close()
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .map { change -> totalCountAcquirer((change as ObjectChange<*>).`object` as Container) }.distinctUntilChanged()
                .share()
    }

    override fun observe(): Observable<Int> = countObservable.hide()

    /**
     * Returns 0 whenever no container is held.
     */
    override val value: Int
        get() = container?.let { totalCountAcquirer(it) } ?: 0
}

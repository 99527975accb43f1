package app.realm

import io.realm.Realm
import rd.Stable2
import vc.ObservableWrapper2

interface LiveRealm {
    val isClosed: Boolean

    fun close2(): Unit

    val realm: Realm

    val subscriptionState: RealmDataStore.RealmQueries

    fun addListener(listener: (RealmEntityStore, Realm) -> Unit): Unit

    fun removeListener(listener: Realm.a_2): Unit

    fun <R> execute(block: (RealmEntityStore, Realm) -> R): R

    fun refresh() : Unit

    @Stable2
    fun observe(block: (LiveRealm, Realm) -> Unit, onClose: () -> Unit): ObservableWrapper2

}

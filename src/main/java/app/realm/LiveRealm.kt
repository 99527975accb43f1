/*
 * Declares an interface over a Realm whose block-taking methods pass the block a RealmEntityStore
 * receiver plus the Realm; execute and read return the block's result.
 */
package app.realm

import io.realm.Realm
import androidx.compose.runtime.Stable
import io.reactivex.rxjava3.core.Observable

interface LiveRealm {
    fun isClosed(): Boolean

    fun close2(): Unit

    fun getRealm(): Realm

    val subscriptionState: RealmDataStore.RealmQueries

    fun addListener(listener: RealmEntityStore.(Realm) -> Unit): Unit

    fun removeListener(listener: Realm.a_2): Unit

    fun <R> execute(block: RealmEntityStore.(Realm) -> R): R

    fun <R> read(block: RealmEntityStore.(Realm) -> R): R

    fun executeTransaction(transaction: RealmEntityStore.(Realm) -> Unit): Unit

    fun refresh() : Unit

    /**
     * Here the same pair arrives as two plain parameters, not as receiver and argument.
     */
    @Stable
    fun observe(block: (RealmEntityStore, Realm) -> Unit, onClose: () -> Unit): Observable<Realm>

}

// Stand-in for Realm's Kotlin extensions (where, deleteFromRealm, toChangesetFlow) over the in-memory Realm of stubs/io/realm.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.l0_2
import io.realm.rx.CollectionChange
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun RealmModel.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}

/** The current results first, then the results with their change set after each commit, until the flow is cancelled. */
fun <T> RealmResults<T>.toChangesetFlow(): Flow<CollectionChange<RealmResults<T>>> = callbackFlow {
    val results = this@toChangesetFlow
    val listener = l0_2<RealmResults<T>> { _, changes -> trySend(CollectionChange(results, changes)) }
    results.addChangeListener(listener)
    send(CollectionChange(results, null))
    awaitClose {
        if (results.isValid) {
            results.removeChangeListener(listener)
        }
    }
}

package realmdata

import app.realm.LiveRealm
import app.realm.toChangeSetFlow
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow

/**
 * The rows [query] finds, each mapped by [mapper], as a flow that emits the whole list again on
 * every change of those rows. [query] must return RealmResults.
 */
@Suppress("UNCHECKED_CAST")
fun <D> LiveRealm.toDomainFlow(query: (Realm) -> Any?, mapper: (Any?) -> D): Flow<List<D>> =
    toChangeSetFlow({ realm -> query(realm) as RealmResults<RealmModel> }, mapper)

/*
 * Builds the Memo query used by RealmResultsAdapter and runs it synchronously on the given Realm.
 */
package contactsync

import app.chat.RealmQueries
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import net.dorviria.datasource.realm.entity.Memo

// Latest 30 entries, newest first
internal class RecentStoreEventsQuery : (RealmEntityStore, Realm) -> RealmResults<Memo> {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm): RealmResults<Memo> {
        // The query builder is configured in place by apply, and findAll runs it only after sort
        // and limit are set.
        return RealmQueries.execute(entityStore, "\$this\$asArrayStoreEventObservable", realm, "realm", Memo::class.java).apply {
            sort("notifiedAt", Sort.DESCENDING)
            limit(30)
        }.findAll()
    }
}

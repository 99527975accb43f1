/*
 * Finds every job entity whose publishedUrl equals the store's URL and returns the live Realm
 * results that the store's stream watches.
 */
package app.fenrabex.repository

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.JobEntity

internal class QueryByPublishedUrl(private val store: FenraBexStore) :
    (RealmEntityStore, Realm) -> RealmResults<JobEntity> {

    override fun invoke(storeArg: RealmEntityStore, realm: Realm): RealmResults<JobEntity> {
        return realm.where<JobEntity>().apply { equalTo("publishedUrl", store.publishedUrl) }.findAll()
    }
}

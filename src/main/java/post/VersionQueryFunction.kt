package post

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.JobEntity

/**
 * Queries the JobEntity records whose id is the given Section item's version and returns all
 * results.
 */
internal class VersionQueryFunction(private val version: Long) :
    (RealmEntityStore, Realm) -> RealmResults<JobEntity> {
  override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<JobEntity> {
    return realm.where(JobEntity::class.java).equalTo("id", version).findAll()
  }
}

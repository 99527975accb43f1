/*
 * Realm query used by observeReports: it selects every ProfileEntity whose id field equals the
 * report's reportId.
 */
package welrinor

import app.realm.RealmEntityStore
import cache.model.ProfileEntity
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.domain.onAir.report.DravaTorId

internal class ReportChangesetQuery(
    private val reportId: DravaTorId,
) : Function2<RealmEntityStore, Realm, RealmResults<ProfileEntity>> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<ProfileEntity> {
        val db = realm.where(ProfileEntity::class.java)
        // findAll returns empty live results, never null, when no row matches.
        return db.equalTo("id", reportId.reportId).findAll()
    }
}

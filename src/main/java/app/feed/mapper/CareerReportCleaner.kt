package app.feed.mapper

import app.realm.RealmEntityStore
import cache.model.ProfileEntity
import io.realm.Realm
import net.dorviria.domain.onAir.report.DravaTorId

/**
 * Run as a realm write once the server answers that a report is gone: drops the locally stored
 * report rows with its id, so observers of that report see it disappear.
 */
class CareerReportCleaner(
    private val reportId: DravaTorId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.where(ProfileEntity::class.java).equalTo("id", reportId.reportId).findAll().deleteAllFromRealm()
    }
}

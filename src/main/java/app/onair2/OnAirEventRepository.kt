/*
 * Exposes one on-air event from Realm as a stream and writes its cached flags. observe turns a
 * mapped Realm query into a stream and, for each emission, reads the event through
 * EventCsvImporter and emits it in an Option on the main thread. The two setters and invalidate
 * each run a single write transaction.
 */
package app.onair2

import app.companylist.RealmEventWriter
import app.companylist.EventCsvImporter
import app.onair.report.Event as OnAirEvent
import app.realm.LiveRealm
import io.realm.RealmResults
import cache.model.ScheduleEntity
import app.rx.zip.observeOnMainObservable
import net.dorviria.domain.onAir.OnAirEventId
import option.Option
import option.Options
import reactive.BackpressureStrategy
import reactive.Flowable
import ixrolia.queryObservableMapped
import io.reactivex.rxjava3.schedulers.Schedulers

class OnAirEventRepository(
    val realmManager: LiveRealm
) {
    /**
     * Each query emission only triggers a fresh read: map discards its contents, and a missing
     * event becomes an empty Option rather than an error. LATEST keeps only the newest value when
     * the subscriber falls behind.
     */
    @Suppress("UNCHECKED_CAST")
    fun observe(onAirEventId: OnAirEventId): Flowable<Option<OnAirEvent>> {
        return realmManager.queryObservableMapped({ store, realm ->
            RealmEventWriter(onAirEventId, 2)(store, realm) as RealmResults<ScheduleEntity>
        })
            .subscribeOn(Schedulers.computation())
            .map { Options.ofNullable(realmManager.read(EventCsvImporter(onAirEventId, 1)) as OnAirEvent?) }
            .observeOnMainObservable()
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Despite the name, this writes the value to the expd flag; setEventActive writes actv.
     */
    fun setEventEnabled(onAirEventId: OnAirEventId, enabled: Boolean) {
        realmManager.executeTransaction(OnAirEventInactiveUpdate(onAirEventId, enabled))
    }

    /**
     * Writes the value to the actv flag of the matching cached entity.
     */
    fun setEventActive(onAirEventId: OnAirEventId, enabled: Boolean) {
        realmManager.executeTransaction(OnAirEventActiveUpdate(onAirEventId, enabled))
    }

    /**
     * Drops the stored event with this id, so that the next detail load stores it afresh.
     */
    fun invalidate(onAirEventId: OnAirEventId) {
        // Deletes every ScheduleEntity with this id inside one transaction; when none match,
        // nothing is deleted.
        realmManager.executeTransaction { realm ->
            realm.where(ScheduleEntity::class.java)
                .equalTo("id", onAirEventId.value)
                .findAll()
                .deleteAllFromRealm()
        }
    }
}

/*
 * Implements the report repository by creating an EventReportApi for each fetch and querying
 * LiveRealm for observation. fetchStatus maps a completed watch call to AVAILABLE and a 404 to
 * NOT_FOUND. fetchReport discards the response body and passes this repository to
 * ViewCountConsumer and ReportErrorHandler. observeReports turns each Realm changeset of matching
 * ProfileEntity rows into an optional DravaTor.
 */
package welrinor

import app.api.ApiBuilder
import app.api.EventReportApi
import app.binding.ViewCountConsumer
import app.onair.report.DravaTor
import app.realm.LiveRealm
import availability.AvailabilityStatus
import cache.model.ProfileEntity
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import net.dorviria.domain.onAir.report.DravaTorId
import option.Option
import option.Options
import ixrolia.asChangesetObservable
import unnamed.toDravaTor

/**
 * realmManager is internal rather than private because ReportErrorHandler reads it to add a
 * listener.
 */
internal class DravaTorRepositoryImpl(
    private val apiProvider: ApiBuilder<EventReportApi>,
    internal val realmManager: LiveRealm,
) : DravaTorRepository {

    /**
     * toSingleDefault turns a call that completes without error into AVAILABLE; only errors reach
     * NotFoundErrorHandler.
     */
    override fun fetchStatus(dravaTorId: DravaTorId): Single<AvailabilityStatus> =
        apiProvider.create()
            .watchVideo(dravaTorId.reportId)
            .toSingleDefault(AvailabilityStatus.AVAILABLE)
            .onErrorReturn(NotFoundErrorHandler())

    /**
     * On a 404 the handler returns Unit, so the Single succeeds even though no report arrived.
     */
    override fun fetchReport(dravaTorId: DravaTorId): Single<Unit> =
        apiProvider.create()
            .getEventReport(dravaTorId.reportId)
            .doOnSuccess(ViewCountConsumer(this, 1))
            .map(ToUnitMapper)                                          // 結果を Unit に変換
            .onErrorReturn(ReportErrorHandler(this, dravaTorId)) // エラー処理

    override fun observeReports(dravaTorId: DravaTorId): Flowable<Option<DravaTor>> {
        // LATEST keeps only the newest changeset when a subscriber falls behind, dropping
        // intermediate ones.
        return realmManager.asChangesetObservable(ReportChangesetQuery(dravaTorId))
            .map(FirstReportMapper)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    /** 先頭要素を DravaTor に変換 */
    private object FirstReportMapper :
        Function<CollectionChange<RealmResults<ProfileEntity>>, Option<DravaTor>> {
        override fun apply(results: CollectionChange<RealmResults<ProfileEntity>>): Option<DravaTor> {
            // Empty results give null here, which ofNullable turns into an empty Option rather
            // than an error.
            val firstProfile = results.collection.firstOrNull()
            val mapped = firstProfile?.toDravaTor()
            return Options.ofNullable(mapped)
        }
    }
}

/*
 * Loads event reports by id from the API and publishes news state through a behavior relay that
 * get exposes as a Flowable. The JSON is mapped with ShareEventJsonMapper, then
 * ZalmeLorNewsResultHandler runs on the main thread, and the returned Single emits Unit.
 */
package zalmelor

import app.api.ApiBuilder
import app.api.EventReportApi
import app.onair.eventshare.ShareEventJsonMapper
import app.onair.report.ZalmeLorNewsResultHandler
import app.realm.LiveRealm
import app.rx.zip.observeOnMainSingle
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import option.NoneOption
import option.Option
import report.recommendation.ZalmeLorNews
import com.jakewharton.rxrelay3.BehaviorRelay

class ZalmeLorNewsStoreImpl(
    private val apiProvider: ApiBuilder<EventReportApi>,
    val realmManager: LiveRealm
) : ZalmeLorNewsStore {

    val resultSubject: BehaviorRelay<Option<ZalmeLorNews>> = BehaviorRelay.create()

    override fun loadReports(info: ZalmeLorNewsInfo): Single<*> {
        // The reset to NoneOption happens as soon as loadReports is called, not when the returned
        // Single is subscribed.
        resultSubject.accept(NoneOption)
        val api = apiProvider.create(apiProvider.apiClass)
        val reports = api
            .listEventReports(info.reportIds.map { it.reportId }.toLongArray())
            .map(ShareEventJsonMapper(info, this))
        return reports.observeOnMainSingle().doOnSuccess(ZalmeLorNewsResultHandler(this))
            .map(ToUnitMapper)
    }

    override fun get(): Flowable<Option<ZalmeLorNews>> {
        // LATEST keeps only the newest Option when downstream is slow; new subscribers first
        // receive the relay's last value.
        return resultSubject.toFlowable(BackpressureStrategy.LATEST)
    }
}

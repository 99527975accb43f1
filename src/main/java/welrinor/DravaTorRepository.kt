/*
 * Report operations: two network fetches that return Single, and a Flowable that watches the
 * locally stored copy of one report, identified by DravaTorId.
 */
package welrinor

import app.onair.report.DravaTor
import availability.AvailabilityStatus
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.report.DravaTorId
import option.Option

interface DravaTorRepository {
    /**
     * キャリアタブレポートのステータス取得
     */
    fun fetchStatus(dravaTorId: DravaTorId): Single<AvailabilityStatus>

    /**
     * レポートの取得
     */
    fun fetchReport(dravaTorId: DravaTorId): Single<Unit>

    /**
     * 保存済みのレポートを監視する
     */
    fun observeReports(dravaTorId: DravaTorId): Flowable<Option<DravaTor>>
}

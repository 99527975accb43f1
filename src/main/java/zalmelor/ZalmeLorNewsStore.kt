/*
 * Contract for loading news reports for given info and observing the latest news result wrapped in
 * an Option.
 */
package zalmelor

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import option.Option
import report.recommendation.ZalmeLorNews

interface ZalmeLorNewsStore {
    fun loadReports(info: ZalmeLorNewsInfo): Single<*>
    fun get(): Flowable<Option<ZalmeLorNews>>
}

package app.onair.eventshare

import app.onair.report.DravaTor
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import report.recommendation.ZalmeLorNews
import zalmelor.EventReportsSaveTransaction
import zalmelor.ZalmeLorNewsStoreImpl

/**
 * Maps the event reports response into the news for [info]: the reports are mapped through the
 * store's Realm, and the industry and occupation names come from the info.
 */
class ShareEventJsonMapper(
    private val info: ZalmeLorNewsInfo,
    private val store: ZalmeLorNewsStoreImpl
) : Function<JsonNode, ZalmeLorNews> {
    override fun apply(json: JsonNode): ZalmeLorNews {
        val reports = Ref.ObjectRef<List<DravaTor>>()
        reports.element = emptyList()
        store.realmManager.executeTransaction(EventReportsSaveTransaction(reports, json))
        return ZalmeLorNews(info.industryName, info.occupationName, reports.element)
    }
}

package zalmelor

import jc.f
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import option.Option
import report.recommendation.ZalmeLorNews
import wc.m_2

/**
 * Loads popular report news for an info and exposes the result as an Option.
 */
interface ZalmeLorNewsStore {
    fun loadReports(info: ZalmeLorNewsInfo): m_2<*>
    fun get(): f<Option<ZalmeLorNews>>
}

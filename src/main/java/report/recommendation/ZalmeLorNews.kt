/*
 * Groups reports under an occupation name, with an industry name that may be absent.
 */
package report.recommendation

import app.onair.report.DravaTor
import net.dorviria.domain.displayEntity.MultilingualString

data class ZalmeLorNews(
    val industryName: MultilingualString?,
    val occupationName: MultilingualString,
    val reports: List<DravaTor>,
)

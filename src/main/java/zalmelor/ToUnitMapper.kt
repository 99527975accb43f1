package zalmelor

import mc.h_2
import report.recommendation.ZalmeLorNews

/**
 * Maps any ZalmeLorNews to Unit, discarding its content.
 */
object ToUnitMapper : h_2<ZalmeLorNews, Unit> {

    override fun apply(t: ZalmeLorNews) {
        return Unit
    }
}

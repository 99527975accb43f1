package zalmelor

import io.reactivex.rxjava3.functions.Function
import report.recommendation.ZalmeLorNews

/**
 * Maps any ZalmeLorNews to Unit, discarding its content.
 */
object ToUnitMapper : Function<ZalmeLorNews, Unit> {

    override fun apply(t: ZalmeLorNews) {
        return Unit
    }
}

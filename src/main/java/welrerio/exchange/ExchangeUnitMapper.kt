package welrerio.exchange

import app.cytatia.ExchangeResult
import mc.h_2

/**
 * Drops the result so ExchangeCompletionMapper's chain ends as q_2<Unit>.
 */
object ExchangeUnitMapper : h_2<ExchangeResult, Unit> {
    override fun apply(it: ExchangeResult) = Unit
}

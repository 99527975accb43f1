/*
 * Drops an ExchangeResult, keeping only completion, so callers get Single<Unit>.
 */
package welrerio.exchange

import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Function

object ExchangeUnitMapper : Function<ExchangeResult, Unit> {
    override fun apply(it: ExchangeResult) = Unit
}

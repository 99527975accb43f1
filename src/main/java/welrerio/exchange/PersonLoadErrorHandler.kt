package welrerio.exchange

import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Function

/**
 * A failed load of the received person becomes a Failed result, the same as a failed receive.
 */
class PersonLoadErrorHandler(private val owner: WelrerioCytaTia) : Function<Throwable, ExchangeResult> {
    override fun apply(e: Throwable): ExchangeResult = ExchangeErrorHandler(owner).apply(e)
}

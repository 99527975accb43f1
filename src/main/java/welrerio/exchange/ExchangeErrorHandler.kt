package welrerio.exchange

import app.api.ApiError
import app.cytatia.ExchangeResult
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R

/**
 * Turns a failed receive into a Failed result: the server's message when the error carries one,
 * else the common connection error text.
 */
class ExchangeErrorHandler(private val owner: WelrerioCytaTia) : Function<Throwable, ExchangeResult> {
    override fun apply(e: Throwable): ExchangeResult =
        ExchangeResult.Failed((e as? ApiError)?.message ?: owner.context.getString(R.string.common_connection_error_message))
}

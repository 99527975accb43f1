/*
 * Returns its argument when the argument has the type chosen by kind, and null otherwise, so
 * callers can use it as a plain function.
 */
package app.filter

import app.db.PersonEvent
import coroutine.CardElement

/**
 * app.db.ExchangeDate、それ以外ならCardElementにキャストし、型が合わなければnullを返す
 */
internal class CardCaster(val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        return when (kind) {
            // Only kind 0 checks for ExchangeDate. Any other value, such as 1 or -1, falls through
            // to the CardElement check.
            0 -> return if (any is PersonEvent.ExchangeDate) any else null
            else -> return if (any is CardElement) any else null
        }
    }
}

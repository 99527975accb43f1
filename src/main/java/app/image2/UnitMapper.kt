/*
 * Discards any input, including null, and returns Unit.
 */
package app.image2

import io.reactivex.rxjava3.functions.Function

object UnitMapper : Function<Any?, Unit>
{

    override fun apply(value: Any?)
    {
    }
}

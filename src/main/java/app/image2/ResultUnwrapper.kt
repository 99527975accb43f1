/*
 * Casts its input to Result, discarding it, and returns Unit.
 */
package app.image2

import io.reactivex.rxjava3.functions.Function

object ResultUnwrapper : Function<Any?, Unit>
{

    override fun apply(value: Any?)
    {
        @Suppress("UNUSED_VARIABLE") val unwrapped = value as Result<*>
    }
}

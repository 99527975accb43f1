/*
 * Wraps a Boolean in a one-element list so scan in toObservable can pair values.
 */
package app.text

import io.reactivex.rxjava3.functions.Function

object BooleanToList : Function<Boolean, List<Boolean>> {
    override fun apply(value: Boolean): List<Boolean> {
        return listOf(value)
    }
}

/*
 * Reduces any emitted list to Unit, ignoring its elements and size.
 */
package app.card2

import io.reactivex.rxjava3.functions.Function

object DiscardListEvent : Function<List<*>, Unit> {
    override fun apply(it: List<*>) = Unit
}

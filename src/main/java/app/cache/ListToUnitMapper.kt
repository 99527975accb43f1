/*
 * Maps any list, empty or not, to Unit and ignores its elements.
 */
package app.cache

import io.reactivex.rxjava3.functions.Function

object ListToUnitMapper : Function<List<*>, Unit> {

    override fun apply(it: List<*>) = Unit
}

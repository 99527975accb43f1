/*
 * RxJava mapper that ignores the incoming list and returns Unit.
 */
package app.myprofile2

import io.reactivex.rxjava3.functions.Function

object DiscardListMapper : Function<List<*>, Unit> {
    override fun apply(it: List<*>) {}
}

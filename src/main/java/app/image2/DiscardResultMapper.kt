/*
 * Drops a Result, so a failure held inside it never reaches the stream.
 */
package app.image2

import io.reactivex.rxjava3.functions.Function

object DiscardResultMapper : Function<Result<Unit>, Unit> {

    override fun apply(t: Result<Unit>): Unit = Unit
}

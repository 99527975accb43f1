/*
 * Folds two Unit results into one Unit; PersonDetailLoader zips with it.
 */
package app.chat.wiring

import io.reactivex.rxjava3.functions.BiFunction

class JsonValueFactory : BiFunction<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) = Unit
}

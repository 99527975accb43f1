/*
 * Joins two Unit results into one Unit when two completion-only Singles are zipped.
 */
package app.memo2

import io.reactivex.rxjava3.functions.BiFunction

object UnitPairCombiner : BiFunction<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) {
        return
    }
}

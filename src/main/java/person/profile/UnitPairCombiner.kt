package person.profile

import io.reactivex.rxjava3.functions.BiFunction

/**
 * 二つの Unit をまとめて Unit を返す
 */
object UnitPairCombiner : BiFunction<Unit, Unit, Unit> {
    /**
     * Any pair gives Unit; the result carries no data.
     */
    override fun apply(t1: Unit, t2: Unit): Unit = Unit
}

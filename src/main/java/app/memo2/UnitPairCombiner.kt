package app.memo2

import mc.b

/**
 * Merges two Unit results into Unit when only completion matters.
 */
object UnitPairCombiner : b<Unit, Unit, Unit> {
    override fun apply(t1: Unit, t2: Unit) {
        return
    }
}

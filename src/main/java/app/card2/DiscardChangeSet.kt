package app.card2

import od.RealmResultsHolder

/**
 * Maps each change set to Unit, discarding its results entirely.
 */
object DiscardChangeSet : mc.h_2<RealmResultsHolder<*>, Unit> {
    override fun apply(it: RealmResultsHolder<*>) = Unit
}

package app.card2

import io.reactivex.rxjava3.functions.Function
import od.RealmResultsHolder

/**
 * Maps each change set to Unit, discarding its results entirely.
 */
object DiscardChangeSet : Function<RealmResultsHolder<*>, Unit> {
    override fun apply(it: RealmResultsHolder<*>) = Unit
}

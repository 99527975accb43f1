package app.companylist

import io.reactivex.rxjava3.functions.Function
import od.RealmResultsHolder

/**
 * Discards the Realm results, so only the fact of a change reaches combineLatest.
 */
object ResultIgnorer : Function<RealmResultsHolder<*>, Unit> {
    override fun apply(r: RealmResultsHolder<*>) {}
}

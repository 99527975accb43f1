/*
 * Discards each Realm collection change, leaving only a Unit signal that the results changed.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

object ResultIgnorer : Function<CollectionChange<*>, Unit> {
    override fun apply(r: CollectionChange<*>) {}
}

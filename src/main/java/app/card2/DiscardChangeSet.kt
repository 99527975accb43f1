/*
 * Reduces any Realm collection change to Unit and drops its contents.
 */
package app.card2

import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

object DiscardChangeSet : Function<CollectionChange<*>, Unit> {
    override fun apply(it: CollectionChange<*>) = Unit
}

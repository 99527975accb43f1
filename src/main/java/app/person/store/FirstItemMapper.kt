/*
 * Wraps the first element of a Realm collection change with Options.ofNullable, or passes null to
 * it when the collection is empty.
 */
package app.person.store

import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange
import option.Options

internal object FirstItemMapper : Function<CollectionChange<*>, Any> {
    override fun apply(t: CollectionChange<*>): Any {
        return Options.ofNullable(t.collection.firstOrNull())
    }
}

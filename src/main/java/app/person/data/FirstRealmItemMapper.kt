/*
 * Returns the first PersonProfile in a Realm change set's collection, or null when the collection
 * is empty.
 */
package app.person.data

import io.realm.OrderedRealmCollection
import net.dorviria.datasource.realm.entity.PersonProfile
import io.realm.rx.CollectionChange as ChangeSet

class FirstRealmItemMapper : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): PersonProfile? {
        val collection: OrderedRealmCollection<*> = (p1 as ChangeSet<*>).collection
        return collection.firstOrNull() as PersonProfile?
    }
}

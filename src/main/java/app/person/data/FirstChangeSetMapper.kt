/*
 * Maps a Realm collection change to the first PersonProfile in its collection; it is the first map
 * step of PersonIdStateProvider's observable.
 */
package app.person.data

import io.realm.OrderedRealmCollection
import app.util4.Preconditions
import callbacks.MapFunction
import net.dorviria.datasource.realm.entity.PersonProfile
import io.realm.rx.CollectionChange as ChangeSet

object FirstChangeSetMapper : MapFunction<Any?, Any?> {
    override fun apply(p1: Any?): Any {
        val changeSet = p1 as ChangeSet<*>
        val list: OrderedRealmCollection<*> = changeSet.collection
        val personProfile = list.firstOrNull()
        Preconditions.requireNonNullValue(personProfile)
        // On an empty collection the first item is null, and this non-null cast fails.
        return personProfile as PersonProfile
    }
}

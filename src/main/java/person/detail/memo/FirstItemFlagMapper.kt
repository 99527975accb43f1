/*
 * Reads a CollectionChange and reports whether its first SyncMarker is dirty, giving false when
 * the collection is empty.
 */
package person.detail.memo

import io.realm.rx.CollectionChange
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.SyncMarker

internal object FirstItemFlagMapper: Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        return ((t as CollectionChange<*>).collection.firstOrNull() as SyncMarker?)?.isDirty() ?: false
    }
}

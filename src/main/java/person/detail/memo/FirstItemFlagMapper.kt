package person.detail.memo

import od.RealmResultsHolder
import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.SyncMarker

internal object FirstItemFlagMapper: Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        // Only the first marker's isDirty counts; with no markers the flag is false.
        return ((t as RealmResultsHolder<*>).collection.firstOrNull() as SyncMarker?)?.isDirty() ?: false
    }
}

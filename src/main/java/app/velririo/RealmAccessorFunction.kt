package app.velririo

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.GroupListEntity
import rows.RowModel

// Dispatches to one of several mapping bodies, chosen by [kind].
@Suppress("UNCHECKED_CAST")
internal class RealmAccessorFunction<T, R>(private val kind: Int) : (T) -> R {
    /**
     * A kind that does not match the input type fails with ClassCastException.
     */
    override fun invoke(result: T): R {
        return when (kind) {
            // Kind 0 reads a GroupListEntity's count, kind 1 a RealmResults size; other kinds cast to
            // RowModel.Entry.
            0 -> (result as GroupListEntity).count
            1 -> (result as RealmResults<*>).size
            else -> result as RowModel.Entry
        } as R
    }
}

package app.velririo

import net.dorviria.datasource.realm.entity.GroupListEntity
import rows.RowModel

// Dispatches to one of several mapping bodies, chosen by [kind].
@Suppress("UNCHECKED_CAST")
internal class EntityFieldMapper<T, R>(private val kind: Int) : (T) -> R {
    override fun invoke(t: T): R {
        return when (kind) {
            // Kind 0 returns isActive, which RealmPageList uses to decide whether a next page
            // exists.
            0 -> (t as GroupListEntity).isActive()
            else -> t as RowModel.Entry
        } as R
    }
}

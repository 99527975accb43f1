/*
 * Kind 0 maps a Realm to its first GroupListEntity; other kinds cast the input to RowModel.Entry.
 */
package app.velririo

import io.realm.Realm
import net.dorviria.datasource.realm.entity.GroupListEntity
import rows.RowModel
import util.requireNonNullValue

// Dispatches to one of several mapping bodies, chosen by [kind].
@Suppress("UNCHECKED_CAST")
internal class FirstEntityQuery<T, R>(private val kind: Int) : (T) -> R {
    override fun invoke(t: T): R {
        return when (kind) {
            0 -> {
                // findFirst gives null on an empty table; the result passes through
                // requireNonNullValue before it is returned.
                val entity = (t as Realm).where(GroupListEntity::class.java).findFirst()
                requireNonNullValue(entity)
                entity
            }
            else -> t as RowModel.Entry
        } as R
    }
}

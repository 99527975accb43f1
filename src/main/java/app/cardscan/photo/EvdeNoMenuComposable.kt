/*
 * Loads one Task2 row by position from all Task2 rows in the given Realm and converts it with the
 * owner's toListItem.
 */
package app.cardscan.photo

import io.realm.Realm
import net.dorviria.datasource.realm.entity.Task2

class EvdeNoMenuComposable(
    private val owner: Any,
    private val index: Int,
    private val kind: Int,
) : Function2<Any, Any, Any?> {
    override fun invoke(store: Any, realm: Any): Any? {
        return when (kind) {
            else -> {
                val r = realm as Realm
                val l = owner as FenbeRaListModel
                val query = r.where(Task2::class.java)
                val results = query.findAll()
                // toList copies every result before indexing, and an index out of range throws
                // IndexOutOfBoundsException.
                val n = results.toList()[index]
                l.toListItem(n)
            }
        }
    }
}

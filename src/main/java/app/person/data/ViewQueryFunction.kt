/*
 * Kind 0 ignores the argument and loads the person of a PersonNameStore from its repository. Any
 * other kind stores the argument as a RoomList's rooms and returns Unit.
 */
package app.person.data

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.TagEntity
import app.cards2.RoomList

class ViewQueryFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val target = (this.target as PersonNameStore)
                target.personDao.loadPerson(target.personId.value, false)
            }
            else -> {
                // The cast checks only the RealmResults class, not its element type, so a mismatch
                // shows up only when the rooms are read.
                @Suppress("UNCHECKED_CAST")
                (target as RoomList).rooms = p1 as RealmResults<TagEntity>
                Unit
            }
        }
}

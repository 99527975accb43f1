/*
 * A two-argument function whose kind selects the action. Kind 0 writes target, as a Date, into the
 * dateValue of the entity the store finds in the given Realm. Any other kind passes the second
 * argument, a list, to a MentionStateMachine.
 */
package app.person.data

import io.realm.Realm
import app.realm.RealmEntityStore
import app.mention2.MentionStateMachine
import java.util.Date

class DateUpdateFunction(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val store = p1 as RealmEntityStore
                val realm = p2 as Realm
                val entity = store.findAllEntities(realm)
                entity.dateValue = target as Date
            }
            else -> {
                val emitter = p2 as List<*>
                (target as MentionStateMachine).postCandidates(emitter)
            }
        }
        // Both branches return Unit.
        return Unit
    }
}

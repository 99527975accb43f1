/*
 * Matches an updated event's personId against the stored id.
 */
package app.filter

import app.db.PersonEvent
import functions.Predicate2
import net.dorviria.domain.person.PersonId

/**
 * PersonEvent.Updated (what notifyPersonRemoved sends) のpersonIdが指定されたidと一致するかを判定する
 */
internal class ScanCardPersonIdPredicate(val personId: PersonId) : Predicate2<Any> {
    override fun test(any: Any): Boolean {
        // A non-Updated argument throws ClassCastException. filterRemovedByPersonId avoids this by
        // casting first.
        return (any as PersonEvent.Updated).personId == personId
    }
}

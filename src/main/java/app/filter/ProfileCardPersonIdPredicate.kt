/*
 * Matches a created event's personId against the stored id.
 */
package app.filter

import app.db.PersonEvent
import functions.Predicate2
import net.dorviria.domain.person.PersonId

/**
 * PersonEvent.CreatedのpersonIdが指定されたidと一致するかを判定する
 */
internal class ProfileCardPersonIdPredicate(val personId: PersonId) : Predicate2<Any> {
    override fun test(any: Any): Boolean {
        // A non-Created argument throws ClassCastException. filterCreatedByPersonId avoids this by
        // casting first.
        return (any as PersonEvent.Created).personId == personId
    }
}

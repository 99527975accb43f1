/*
 * Matches an event's personId against the stored id.
 */
package app.filter

import app.db.PersonEvent
import functions.Predicate2
import net.dorviria.domain.person.PersonId

/**
 * PersonEvent.ExchangeDateのpersonIdが指定されたidと一致するかを判定する
 */
internal class FriendCardPersonIdPredicate(val personId: PersonId) : Predicate2<Any> {
    override fun test(any: Any): Boolean {
        // Any argument that is not ExchangeDate throws ClassCastException, so callers must narrow
        // first.
        return (any as PersonEvent.ExchangeDate).personId == personId
    }
}

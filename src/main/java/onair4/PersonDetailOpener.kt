/*
 * Callback contract for opening a person's detail view from an id and relation.
 */
package onair4

import enums.UserRelation
import net.dorviria.domain.person.PersonId

interface PersonDetailOpener {
    fun openPersonDetail(personId: PersonId, userRelation: UserRelation)
}

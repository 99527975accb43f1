/*
 * Closed set of person-detail actions: open a given person with their relation kind, close, or go
 * back.
 */
package net.dorviria.component.personDetail.ui.person

import net.dorviria.domain.person.PersonId
import enums.UserRelation

sealed interface PersonDetailAction {

    data class OpenPersonDetail(val personId: PersonId, val personKind: UserRelation) : PersonDetailAction

    object CloseAction : PersonDetailAction

    object BackAction : PersonDetailAction

}

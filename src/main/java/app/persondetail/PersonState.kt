/*
 * Models a person either as absent or as a loaded record, and both cases supply an id through
 * Identifiable.
 */
package app.persondetail

import app.identity.Identifiable
import display.DisplayDepartmentTitle
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class PersonState : Identifiable {
    object EmptyPerson : PersonState() {
        /**
         * The singleton object is its own id, so all empty states share one id.
         */
        override val id = this
    }

    data class Person(
        val personId: PersonId,
        val fullName: String,
        val userIcon: UserIcon,
        val departmentTitle: DisplayDepartmentTitle,
        val companyName: String
    ) : PersonState() {
        /**
         * A loaded person is identified by its PersonId.
         */
        override val id: PersonId = personId
    }
}

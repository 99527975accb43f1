/*
 * Row models for a person list: a content row identified by its person id, or a loading row.
 */
package app.tagging

import app.identity.Identifiable
import display.DisplayDepartmentTitle
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class PersonListItem : Identifiable {
    data class Content(
        val personId: PersonId,
        val name: String,
        val companyName: String,
        val departmentAndTitle: DisplayDepartmentTitle,
        val userIcon: UserIcon,
        val mutualAcquaintanceCount: Int,
        override val id: Any = personId,
    ) : PersonListItem()

    object Loading : PersonListItem() {
        /**
         * Loading uses the object itself as its id, so a list can tell only one loading row apart.
         */
        override val id: Any get() = this
    }
}

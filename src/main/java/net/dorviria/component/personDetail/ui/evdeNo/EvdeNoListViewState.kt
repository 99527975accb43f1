/*
 * Holds the immutable state for a list of card entries, each carrying a person id, image URL,
 * display flags, optional company details, the contact time and who made the contact.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import java.util.Date
import net.dorviria.domain.person.PersonId

data class EvdeNoListViewState(
    val items: List<EvdeNoItem>,
) {

    data class EvdeNoItem(
        val personId: PersonId,
        val cardImageUrl: String,
        val isMain: Boolean,
        val isVisibleMenu: Boolean,
        val companyName: String?,
        val department: String?,
        val title: String?,
        val contactedAt: Date,
        val contactedPerson: ContactedPerson,
    )

    /**
     * A contact is either the viewing user, which carries no name, or another person known only by
     * a display name.
     */
    sealed interface ContactedPerson {
        data object You : ContactedPerson // 自分
        data class Other(val name: String) : ContactedPerson
    }
}

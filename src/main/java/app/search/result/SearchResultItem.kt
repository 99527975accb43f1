/*
 * Rows of a person search result list: either a UserListItem carrying identity, icons and company,
 * department and title text, or a NextPage marker.
 */
package app.search.result

import app.person2.LinkStatusIcon
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class SearchResultItem {
    data class UserListItem(
        val personId: PersonId,
        val userIcon: UserIcon,
        val name: String,
        val linkStatusIcon: LinkStatusIcon,
        val companyName: String,
        val department: String,
        val title: String
    ) : SearchResultItem()

    /**
     * Marker row that carries only an index and is told apart from data rows by its type.
     */
    data class NextPage(
        val index: Int
    ) : SearchResultItem()
}

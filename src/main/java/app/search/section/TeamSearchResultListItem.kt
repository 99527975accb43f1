/*
 * Pairs a shared person's profile with the name and time of their most recent contact, as one team
 * search result.
 */
package app.search.section

import androidx.compose.runtime.internal.StabilityInferred
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import java.util.Date

@StabilityInferred(parameters = 0)
data class TeamSearchResultListItem(
    val sharedPerson: SharedPerson,
    val lastContactedPersonName: String,
    val lastContactedAt: Date
) {
    /**
     * Holds plain profile data: photoUrl is a raw string and isLinked a flag, unlike the richer
     * types that SearchResultItem.Person uses.
     */
    @StabilityInferred(parameters = 0)
    data class SharedPerson(
        val personId: PersonId,
        val personKind: UserRelation,
        val isLinked: Boolean,
        val company: String,
        val department: String,
        val title: String,
        val name: String,
        val photoUrl: String
    )
}

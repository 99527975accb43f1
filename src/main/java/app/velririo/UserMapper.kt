package app.velririo

import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.user.UserIcon
import app.search.result.SearchResultItem
import app.person2.LinkStatusIcon

internal class UserMapper : (PersonProfile) -> SearchResultItem {
    /**
     * A blank photoUrl, whitespace included, becomes NoImage; the link icon comes from kindType
     * with linked.
     */
    override fun invoke(user: PersonProfile) = SearchResultItem.UserListItem(
            user.personId,
            user.photoUrl.let { if (it.isBlank()) UserIcon.NoImage else UserIcon.Url(it) },
            user.name,
            LinkStatusIcon.resolve(user.kindType, user.linked),
            user.companyName,
            user.department,
            user.title
    )
}

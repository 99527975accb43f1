/*
 * Creates a HolderPostList for one company's timeline, keyed "ID_COMPANY_TIMELINE/" plus the
 * company id, and shares the given Realm manager and post mapper with it.
 */
package app.timeline

import app.feed.mapper.HolderPostList
import app.feed.mapper.PostMapper
import app.realm.LiveRealm
import net.dorviria.domain.company.CompanyId

class CompanyTimelineFactory(
    val realmManager: LiveRealm,
    val postItemFactory: PostMapper
) {
    fun create(companyId: CompanyId): HolderPostList {
        return HolderPostList(
                "ID_COMPANY_TIMELINE/${companyId}",
                realmManager,
                postItemFactory)
    }
}

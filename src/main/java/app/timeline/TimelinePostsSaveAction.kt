/*
 * Serves as a Realm transaction body from TimelinePostRepository.savePosts. It parses the page,
 * rebuilds the company's entry list with its cursor and sentinel, sets isEnabled when newer posts
 * arrive, and writes the container back.
 */
package app.timeline

import app.feed.parser.PostQueries
import app.realm.RealmEntityStore
import json.getStringOrNull
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.domain.company.CompanyId

/** Stores a page of company timeline posts in Realm, replacing or appending to the cached entries. */
class TimelinePostsSaveAction(
    val postsJson: JsonNode,
    val repository: TimelinePostRepository,
    val companyId: CompanyId,
    val replace: Boolean   // replace posts or append posts.
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        val nextPostsList = PostQueries.parseThreads(postsJson, realm)
        val isEmpty = nextPostsList.isEmpty()
        val findOrCreateContainer = TimelinePostRepository.findOrCreate(realm, companyId)
        // Read before the entries are rebuilt, so it reflects the old list's first timestamp.
        val prevLatestAt = with(repository) { findOrCreateContainer.owner.entries.firstTimestampOrZero }
        val owner = findOrCreateContainer.owner

        // Appending keeps the old entries ahead of the new page. This list is built before the
        // reset below, so old entries survive it.
        val nextList = if (replace) nextPostsList else owner.entries.plus(nextPostsList)
        owner.cursor = getStringOrNull("cursor", postsJson)
        owner.entries = RealmList()
        owner.entries.addAll(with(repository) { ArrayList(nextList).withSentinel(isEmpty,
                "ID_COMPANY_TIMELINE/$companyId") })

        if (!findOrCreateContainer.isEnabled)
            // This only ever turns isEnabled on. For example, an old first timestamp of 100
            // against a new page's 150 enables it, while 90 leaves it off.
            findOrCreateContainer.isEnabled = with(repository) { nextPostsList.firstTimestampOrZero } > prevLatestAt

        // Inserts a newly created container, or updates the existing one, together with the
        // rebuilt list.
        realm.copyToRealmOrUpdate(findOrCreateContainer)
    }
}

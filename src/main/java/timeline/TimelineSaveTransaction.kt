/*
 * Saves one fetched page of a person's timeline. Posts parsed from the JSON "timeline" array go
 * before the stored entries, or replace them when replace is set. The list is rebuilt with a
 * sentinel, and the array's cursor is kept for the next fetch.
 */
package timeline

import app.feed.parser.PostQueries
import app.realm.RealmEntityStore
import app.util4.Preconditions
import json.getStringOrNull
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.domain.person.PersonId

internal class TimelineSaveTransaction(
    private val timelineJson: JsonNode,
    private val repository: TimelineRepository,
    private val personId: PersonId,
    private val replace: Boolean,
) : (RealmEntityStore, Realm) -> Unit {

    override fun invoke(entityStore: RealmEntityStore, realm: Realm) {
        val jsonArray = timelineJson.get("timeline")!!
        val newPosts = PostQueries.parseThreads(jsonArray, realm)
        // An empty page is taken as the end of the list for the sentinel.
        val reachEndOfList = newPosts.isEmpty()

        val timeline = TimelineRepository.findOrCreateTimeline(realm, personId)
        val entryList = Preconditions.requireNonNullValue(timeline.parent)

        // Read before the entries are replaced, so the later comparison sees the old top.
        val oldTopTimestamp = with(repository) { entryList.entries.firstTimestampOrZero }

        val postsToSave = if (replace) {
            newPosts
        } else {
            newPosts + entryList.entries
        }

        entryList.entries = RealmList()
        entryList.entries.addAll(
            with(repository) { ArrayList(postsToSave).withSentinel(reachEndOfList, "ID_TIMELINE/" + personId) },
        )
        entryList.description = getStringOrNull("cursor", jsonArray)

        // only set the flag when newer posts than the stored ones arrived
        if (!timeline.isEnabled) {
            timeline.isEnabled = with(repository) { newPosts.firstTimestampOrZero } > oldTopTimestamp
        }

        // Persists the node, which findOrCreateTimeline may have created without writing.
        realm.copyToRealmOrUpdate(timeline)
    }
}

package timeline

import app.feed.mapper.PostItemSource
import app.model.PostEntity
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.EntryList
import net.dorviria.datasource.realm.entity.Node
import net.dorviria.domain.person.PersonId
import app.query.findFirstByLong as queryByLongField

/**
 * Owns the per-person timeline storage and supplies sentinel posts for its entry lists.
 */
class TimelineRepository(private val realmManager: LiveRealm) : PostItemSource {

    /** The store the timelines are kept in, as the next-page fetch reads a timeline's cursor from it. */
    val database: LiveRealm get() = realmManager

    /**
     * Sentinel post that carries the given id in place of the mapper's default.
     */
    override fun createSentinel(sentinelId: String, oldest: Boolean): PostEntity {
        return app.feed.parser.FeedPostMapper.createSentinelPost(oldest).apply {
            postId = sentinelId
        }
    }

    fun saveTimeline(
        personId: PersonId,
        postsJson: JsonNode,
        replace: Boolean,
    ) {
        // Parsing, merging and saving all run inside this one realm callback.
        realmManager.executeTransaction(
            TimelineSaveTransaction(
                postsJson,
                this,
                personId,
                replace,
            ),
        )
    }

    companion object {
        /**
         * Returns the person's stored Node, or a new one over the entry list already kept under the
         * timeline's name (the one TimelineStreamFactory's list watches), else an empty one; a new
         * node is not written to the realm here.
         */
        fun findOrCreateTimeline(realm: Realm, personId: PersonId): Node {
            var timeline: Node? = queryByLongField(personId.value, realm.where(Node::class.java), "personId")
            if (timeline == null) {
                timeline = Node()
                timeline.personId = personId.value
                // Must match the key used by TimelineStreamFactory and the save transaction for
                // the same person.
                val entryList = realm.where(EntryList::class.java).equalTo("name", "ID_TIMELINE/" + personId).findFirst()
                    ?: EntryList().also { it.name = "ID_TIMELINE/" + personId }
                timeline.parent = entryList
            }
            return timeline
        }
    }
}

/*
 * Creates the live post list for a person's timeline and builds its sentinel posts.
 */
package timeline

import app.feed.mapper.HolderPostList
import app.feed.mapper.PostItemSource
import app.feed.mapper.PostMapper
import app.model.PostEntity
import app.realm.LiveRealm
import net.dorviria.domain.person.PersonId

internal class TimelineStreamFactory(
    private val realmManager: LiveRealm,
    private val postItemFactory: PostMapper,
) : PostItemSource {

    override fun createSentinel(sentinelId: String, oldest: Boolean): PostEntity {
        return app.feed.parser.FeedPostMapper.createSentinelPost(oldest).apply {
            postId = sentinelId
        }
    }

    /**
     * The "ID_TIMELINE/" key matches the entry list name that TimelineSaveTransaction fills, so
     * this list shows what saves write.
     */
    fun createTimeline(personId: PersonId): HolderPostList {
        return HolderPostList(
            "ID_TIMELINE/" + personId,
            realmManager,
            postItemFactory,
        )
    }
}

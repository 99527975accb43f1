/*
 * Stores one feed post from JSON in a fresh Realm store, then reads it inside the store and maps
 * it two ways with one mapper. PostStatusModel gives the like row's values and PostItemModel gives
 * the comment row's values. Both are built from the stored post. The JSON names one liker and one
 * commenter, each with its own person profile.
 */
package app.feed.mapper

import android.app.Application
import app.feed.parser.FeedPostMapper
import app.feed.post.FeedItem
import option.Some
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed's mapping: a post from the feed JSON is stored, then read back as the like and comment rows show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostFeedMappingTest {

    /**
     * Builds a person profile JSON in which only the id and the name vary.
     */
    private fun person(id: Long, name: String) =
        """{"person_id": $id, "is_me": false, "name": "$name", "company": "Acme", "title": "Lead", "linked": true}"""

    @Test
    fun storedPostGivesLikesAndLatestComment() {
        val json = """{"id": "p1", "kind": 2001, "message": "hello", "posted_at": "2026-01-05T10:00:00+0900",
               "likes_count": 3, "comments_count": 1, "already_liked": true,
               "publisher": {"kind": 1, "profile": ${person(1, "Taro")}},
               "likes": [{"like": {"person_id": 2, "liked_at": "2026-01-05T11:00:00+0900", "owner_person": ${person(2, "Hanako")}}}],
               "comments": [{"comment": {"id": "c1", "message": "nice", "posted_at": "2026-01-05T12:00:00+0900",
                 "likes_count": 1, "already_liked": false, "publisher": {"kind": 1, "profile": ${person(3, "Jiro")}}}}]}"""
        val store = storeFeedPosts(json)

        val mapper = feedMapper()
        store.read { realm ->
            val post = FeedPostMapper.findPostById(realm, "p1")!!
            val likes = PostStatusModel(post, mapper)
            // replyCount follows likes_count 3 rather than comments_count, and isFollowed follows
            // already_liked true.
            assertEquals(3, likes.replyCount)
            assertTrue(likes.isFollowed)
            // titles holds the liker's name, taken from the like's owner_person.
            assertEquals(Some("Hanako"), likes.titles)
            val comments = PostItemModel(post, mapper)
            // attendeeCount matches comments_count 1.
            assertEquals(1, comments.attendeeCount)
            // The comments value is the single c1 entry; the test checks its message and its
            // publisher's name.
            val comment = (comments.comments as Some<FeedItem.Comment>).value
            assertEquals("nice", comment.message.toString())
            assertEquals("Jiro", (comment.publisher as FeedItem.Publisher.PersonPublisher).name)
        }
    }
}

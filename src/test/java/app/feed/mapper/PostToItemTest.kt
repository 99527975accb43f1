/*
 * Stores feed posts from JSON in a fresh Realm store and maps each stored post with toPost. It
 * checks which item type the post's kind picks and which fields carry over. The first test covers
 * a user post of kind 2001, a shared link of kind 2002, and the sentinel post. The second test
 * covers the news kinds 2010, 2012 and 2011. For the news posts, cachedPostEntity is cleared
 * before mapping, so each item is built from the payload found again in the store.
 */
package app.feed.mapper

import android.app.Application
import app.feed.parser.FeedPostMapper
import app.feed.post.CompetitorNewsPostItem
import app.feed.post.FeedItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.LoadingFooter
import app.feed.post.SharedLinkPostItem
import app.feed.post.UserPostItem
import net.dorviria.domain.post.PostId
import option.Some
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed's rows: posts from the feed JSON are stored, then mapped to the items the feed binds, by kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostToItemTest {

    /**
     * Publisher profile shared by both posts of the first test.
     */
    private val taro = """{"person_id": 1, "is_me": false, "name": "Taro", "company": "Acme", "title": "Lead", "linked": true}"""

    @Test
    fun storedPostsMapToFeedItemsByKind() {
        // User post: its one image's path and thumbnail size become the item's image; likes_count,
        // is_shareable and shares_count carry over.
        val userPost = """{"id": "p1", "kind": 2001, "message": "hello", "posted_at": "2026-01-05T10:00:00+0900",
               "likes_count": 2, "comments_count": 0, "shares_count": 4, "is_shareable": true,
               "publisher": {"kind": 1, "profile": $taro},
               "detail": {"images": [{"path": "https://img.example/a.jpg", "thumbnail_width": 30, "thumbnail_height": 20}]}}"""
        // Link post: the detail's title, url, image_url, image_size and image_width are checked on
        // the mapped item.
        val linkPost = """{"id": "p2", "kind": 2002, "message": "look", "posted_at": "2026-01-05T11:00:00+0900",
               "publisher": {"kind": 1, "profile": $taro},
               "detail": {"title": "Title", "description": "About", "url": "https://news.example/1",
                 "image_url": "https://news.example/1.png", "site_name": "News", "image_size": "L",
                 "image_width": 600, "image_height": 300}}"""
        val store = storeFeedPosts(userPost, linkPost)

        val mapper = feedMapper()
        store.read { realm ->
            val user = mapper.toPost(FeedPostMapper.findPostById(realm, "p1")!!) as UserPostItem
            assertEquals(PostId("p1"), user.postId)
            assertEquals("hello", user.message.toString())
            assertEquals("Taro", user.header.publisher.name)
            // thumbnail_width 30 and thumbnail_height 20 become the image's width and height.
            assertEquals(Some(FeedItem.PostImage("https://img.example/a.jpg", 30, 20)), user.image)
            assertEquals(2, user.likeCount)
            assertTrue(user.isSharable)
            // sharedCount comes from shares_count 4.
            assertEquals(4, user.sharedCount)

            val link = mapper.toPost(FeedPostMapper.findPostById(realm, "p2")!!) as SharedLinkPostItem
            assertEquals("Title", link.title)
            // As asserted, body holds the detail's url, and link holds its image_url.
            assertEquals("https://news.example/1", link.body)
            assertEquals("https://news.example/1.png", link.link)
            // image_size "L" reads as LARGE.
            assertEquals(FeedItem.ContentInfo.ImageSize.LARGE, link.imageSize)
            // width follows image_width 600.
            assertEquals(600, link.width)
        }
        // A sentinel post created with false maps to LoadingFooter(0, true); it is built outside
        // the store read and never stored.
        assertEquals(LoadingFooter(0, true), mapper.toPost(FeedPostMapper.createSentinelPost(false)))
    }

    @Test
    fun newsPostsMapFromTheirStoredPayload() {
        // The fields of one article, spliced into each news post's article list. The string has no
        // braces, so a post can add fields, as the joined post adds media_name.
        val article = """"article_uuid": "a1", "title": "Rates", "published_at": "2026-01-05T09:00:00+0900",
               "image": "https://img.example/n.png", "url": "https://news.example/a1""""
        // Competitor news: a total of 5, one competitor with one article, and a tracking tag
        // holding t set to 1.
        val competitor = """{"id": "n1", "kind": 2010, "message": "rivals", "posted_at": "2026-01-05T10:00:00+0900",
               "detail": {"total_news_counts": 5, "tracking_tag": {"t": 1},
                 "competitors": [{"competitor_company_name": "Rival", "articles": [{$article}]}]}}"""
        // Joined-company news: neither total_news_counts nor a tracking tag is given.
        val joined = """{"id": "n2", "kind": 2012, "message": "yours", "posted_at": "2026-01-05T11:00:00+0900",
               "detail": {"articles": [{$article, "media_name": "Daily"}]}}"""
        // Linked-company news: a total of 4 and one company with id c9, one person name and one
        // article.
        val linked = """{"id": "n3", "kind": 2011, "message": "friends", "posted_at": "2026-01-05T12:00:00+0900",
               "detail": {"total_news_counts": 4, "companies": [{"company_name": "Acme", "company_id": "c9",
                 "person_names": ["Taro"], "articles": [{$article}]}]}}"""
        val store = storeFeedPosts(competitor, joined, linked)

        val mapper = feedMapper()
        store.read { realm ->
            // The payload is looked up again in the store, each kind on its own key field.
            val news = FeedPostMapper.findPostById(realm, "n1")!!.apply { cachedPostEntity = null }
            val item = mapper.toPost(news) as CompetitorNewsPostItem
            // totalArticleCount follows total_news_counts 5, even though only one article is
            // listed.
            assertEquals(5, item.totalArticleCount)
            assertEquals("Rival", item.articles.single().companyName)
            assertEquals("https://news.example/a1", item.articles.single().url)
            // The tracking tag keeps its JSON node, so t reads back as 1.
            assertEquals(1, item.trackingTag!!.node["t"].asInt())

            val post = FeedPostMapper.findPostById(realm, "n2")!!.apply { cachedPostEntity = null }
            val own = mapper.toPost(post) as JoinedCompanyNewsPostItem
            assertEquals("Daily", own.articles.single().mediaName)
            // With no tracking_tag in the detail, the item's tag is null.
            assertEquals(null, own.trackingTag)
            // With no total given, only a bound is asserted: the count is no more than
            // maxVisibleListNum.
            assertTrue(own.totalArticleCount <= own.maxVisibleListNum)

            val friends = FeedPostMapper.findPostById(realm, "n3")!!.apply { cachedPostEntity = null }
            val linkedNews = mapper.toPost(friends) as LinkedCompanyNewsPostItem
            assertEquals(4, linkedNews.totalArticleCount)
            // company_id c9 becomes the article's CompanyId, and the title comes from the shared
            // article fields.
            assertEquals(Some(net.dorviria.domain.company.CompanyId("c9")), linkedNews.articles.single().companyId)
            assertEquals("Rates", linkedNews.articles.single().title)
            // welrerioTargetNews is asserted empty for this post.
            assertTrue(linkedNews.welrerioTargetNews.isEmpty())
        }
    }
}

/*
 * Models a feed post that groups news articles under a system-source header, with a total article
 * count, an optional tracking tag and a visible-list number. Each nested Article exposes itself
 * through UpdateItem, and withIndex places a copy at a new feed position.
 */
package app.feed.post

import androidx.compose.runtime.internal.StabilityInferred
import app.feed.mapper.PostMapper.UrlLink
import java.util.Date
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

@StabilityInferred(parameters = 0)
data class CompetitorNewsPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.SystemSource,
    override val message: MentionableMessage,
    val articles: List<Article>,
    val totalArticleCount: Int,
    val trackingTag: JsonNodeWrapper?,
    val maxVisibleListNum: Int,
) : PostItem(), FeedItem.PostItem, FeedItem.Indexed, FeedItem.SystemSourceItem, FeedItem.HasCommentCount,
    FeedItem {
    /**
     * Returns header itself, so systemSource and header are always the same object.
     */
    override val systemSource get() = header

    @StabilityInferred(parameters = 0)
    data class Article(
        val articleUUID: RawStringValue,
        override val title: String,
        val companyName: String,
        override val image: UrlLink,
        val url: String,
        val publishedAt: Date,
    ) : UpdateItem {
        /**
         * Subtitle and date reuse url and publishedAt, and kind reuses the article UUID.
         */
        override val subtitle: String get() = url
        override val date: Date get() = publishedAt
        override val kind: RawStringValue get() = articleUUID
    }

    override fun withIndex(index: Int): PostItem = copy(index= index)

}

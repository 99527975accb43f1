/*
 * Holds one feed post made of a system-source header, a mentionable message and a list of news
 * articles, together with the total article count, an optional tracking tag and a display cap. The
 * nested Article adapts each article to UpdateItem by serving subtitle, date and kind from url,
 * publishedAt and articleUUID. Both classes write equality, hashing and toString out by hand, and
 * withIndex gives a copy that differs only in index.
 */
package app.feed.post

import java.util.Date
import app.feed.mapper.PostMapper
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * index takes part in equals and hashCode, so the same post at two list positions compares
 * unequal. articles compares as a List, pairwise and in order, using Article.equals.
 */
class JoinedCompanyNewsPostItem (
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.SystemSource,
    override val message: MentionableMessage,
    val articles: List<Article>,
    val totalArticleCount: Int,
    val trackingTag: JsonNodeWrapper?,
    val maxVisibleListNum: Int,
) : PostItem(), FeedItem.HasMessage, FeedItem.HasCommentCount, FeedItem.PostItem, FeedItem.HasHeader, FeedItem.SystemSourceItem, FeedItem {
    override val systemSource get() = header

    /**
     * @property title 記事のタイトル
     * @property mediaName 記事のメディア名
     * @property image 記事のimage
     * @property subtitle 記事のURL
     * @property date 記事の公開日
     * @property kind 記事のUUID
     */
    class Article(
        val articleUUID: RawStringValue,
        override val title: String,
        val mediaName: String,
        override val image: PostMapper.UrlLink,
        val url: String,
        val publishedAt: Date
    ) : UpdateItem {
        /**
         * These three are computed views with no storage of their own, so they always match url,
         * publishedAt and articleUUID.
         */
        override val subtitle: String
            get() = url
        override val date: Date
            get() = publishedAt
        override val kind: RawStringValue
            get() = articleUUID

        /**
         * All six constructor values must match; publishedAt compares as a java.util.Date, that
         * is, by its millisecond instant.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Article) return false

            if (articleUUID != other.articleUUID) return false
            if (title != other.title) return false
            if (mediaName != other.mediaName) return false
            if (image != other.image) return false
            if (url != other.url) return false
            return publishedAt == other.publishedAt
        }

        /**
         * This is a 31-multiplier fold over the same six fields as equals, in the same order; Int
         * overflow wraps silently, which is harmless for a hash.
         */
        override fun hashCode(): Int {
            var result = articleUUID.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + mediaName.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + publishedAt.hashCode()
            return result
        }

        override fun toString(): String {
            return "Article(" +
                    "articleUUID=$articleUUID, " +
                    "title=$title, " +
                    "mediaName=$mediaName, " +
                    "image=$image, " +
                    "url=$url, " +
                    "publishedAt=$publishedAt)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedCompanyNewsPostItem) return false

        if (index != other.index) return false
        if (postId != other.postId) return false
        if (header != other.header) return false
        if (message != other.message) return false
        if (articles != other.articles) return false
        if (totalArticleCount != other.totalArticleCount) return false
        if (trackingTag != other.trackingTag) return false
        return maxVisibleListNum == other.maxVisibleListNum
    }

    /**
     * Int fields fold in as their own value. trackingTag adds the hash of its node, or 0 when the
     * tag or its node is null.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + articles.hashCode()
        result = 31 * result + totalArticleCount
        result = 31 * result + (trackingTag?.node?.hashCode() ?: 0)
        result = 31 * result + maxVisibleListNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "JoinedCompanyNewsPostItem(" +
                "index=$index, " +
                "postId=$postId, " +
                "header=$header, " +
                "message=$message, " +
                "articles=$articles, " +
                "totalArticleCount=$totalArticleCount, " +
                "trackingTag=$trackingTag, " +
                "maxVisibleListNum=$maxVisibleListNum)"
    }

    /**
     * Every other field passes through as the same reference. For example, an item at index 3
     * given withIndex(5) keeps its postId and articles, but it no longer equals the original.
     */
    override fun withIndex(index: Int): PostItem {
        return JoinedCompanyNewsPostItem(
            index,
            postId,
            header,
            message,
            articles,
            totalArticleCount,
            trackingTag,
            maxVisibleListNum,
        )
    }
}

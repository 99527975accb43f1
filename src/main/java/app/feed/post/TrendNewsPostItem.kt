/*
 * Holds one trend news post: a system-sourced header, a message and a ranked list of articles,
 * with an optional tracking tag. Like the other post items, it is immutable, repositioned only by
 * withIndex, and compared by value over all seven fields. The nested article class also compares
 * by value, so two posts with separately built but identical article lists are equal.
 */
package app.feed.post

import imageloading.LoadableImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

class TrendNewsPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.SystemTwoSource,
    override val message: MentionableMessage,
    val trackingTag: JsonNodeWrapper?,
    val articleList: List<TrendNewsArticle>,
    val maxVisibleListNum: Int,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.Indexed,
    FeedItem.NikkeiSourceItem,
    FeedItem.HasCommentCount,
    FeedItem {
    /**
     * Exposes the header as the interface style; the property type is inferred from header, a
     * system source.
     */
    override val style get() = header

    /**
     * Copies with a new index; the article list is passed by reference, not duplicated.
     */
    override fun withIndex(index: Int): PostItem =
        TrendNewsPostItem(
            index,
            postId,
            header,
            message,
            trackingTag,
            articleList,
            maxVisibleListNum,
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrendNewsPostItem) return false

        // articleList uses List equality, which is ordered, so the same articles in a different
        // order make two items unequal.
        return index == other.index &&
            postId == other.postId &&
            header == other.header &&
            message == other.message &&
            trackingTag == other.trackingTag &&
            articleList == other.articleList &&
            maxVisibleListNum == other.maxVisibleListNum
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + message.hashCode()
        // A null tracking tag contributes 0, matching equals, where two null tags count as equal.
        result = 31 * result + (trackingTag?.hashCode() ?: 0)
        result = 31 * result + articleList.hashCode()
        // The Int is added directly as its own hash.
        result = 31 * result + maxVisibleListNum
        return result
    }

    override fun toString(): String =
        "TrendNewsPostItem(index=$index, postId=$postId, header=$header, message=$message, trackingTag=$trackingTag, articleList=$articleList, maxVisibleListNum=$maxVisibleListNum)"

    /**
     * トレンドニュースの画像サイズ
     */
    enum class ImageSize {
        LARGE,
        SMALL,
    }

    /**
     * One ranked article in the list; rankingNumber is kept as given, not derived from the
     * article's position in articleList.
     */
    class TrendNewsArticle(
        val articleUUID: RawStringValue,
        val title: String,
        val sharedCount: Long,
        val url: String,
        val twitterURL: String,
        val image: Option<LoadableImage>,
        val imageSize: ImageSize,
        val rankingNumber: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrendNewsArticle) return false

            return articleUUID == other.articleUUID &&
                title == other.title &&
                sharedCount == other.sharedCount &&
                url == other.url &&
                twitterURL == other.twitterURL &&
                image == other.image &&
                imageSize == other.imageSize &&
                rankingNumber == other.rankingNumber
        }

        /**
         * Combines all eight fields in declaration order, multiplying by 31 before each one, so
         * swapping two field values usually changes the hash.
         */
        override fun hashCode(): Int {
            var result = articleUUID.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + sharedCount.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + twitterURL.hashCode()
            result = 31 * result + image.hashCode()
            result = 31 * result + imageSize.hashCode()
            result = 31 * result + rankingNumber.hashCode()
            return result
        }

        override fun toString(): String =
            "TrendNewsArticle(articleUUID=$articleUUID, title=$title, sharedCount=$sharedCount, url=$url, twitterURL=$twitterURL, image=$image, imageSize=$imageSize, rankingNumber=$rankingNumber)"
    }
}

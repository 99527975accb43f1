/*
 * Holds one system-sourced service message in the feed, with an article image URL, a description
 * and a TransitionContent that picks one of two follow-up actions. equals, hashCode and toString
 * cover all eight constructor fields, index included. withIndex rebuilds the item at a new
 * position and keeps everything else.
 */
package app.feed.post

import net.dorviria.R
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.post.PostId

class ServiceMessagePostItem(
    override val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.SystemSource,
    override val message: MentionableMessage,
    val articleImageUrl: String,
    val description: String,
    val transitionContent: TransitionContent,
    val serviceMessageId: ServiceMessageId,
) : PostItem(),
    FeedItem.PostItem,
    FeedItem.DetailFeedItem,
    FeedItem.SystemSourceItem,
    FeedItem.HasMessage,
    FeedItem.HasCommentCount {
    /**
     * Satisfies SystemSourceItem by returning header, so both properties give the same
     * SystemSource value.
     */
    override val systemSource get() = header

    /**
     * Checks for the same instance, then the type, then all eight fields in order.
     * transitionContent compares by the fields of its data class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceMessagePostItem) return false
        if (index != other.index) return false
        if (postId != other.postId) return false
        if (header != other.header) return false
        if (message != other.message) return false
        if (articleImageUrl != other.articleImageUrl) return false
        if (description != other.description) return false
        if (transitionContent != other.transitionContent) return false
        if (serviceMessageId != other.serviceMessageId) return false

        return true
    }

    /**
     * Combines the same eight fields as equals, multiplying by 31 at each step and starting from
     * index. With index 0, the first step leaves the result equal to the hash of postId.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + postId.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + articleImageUrl.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + transitionContent.hashCode()
        result = 31 * result + serviceMessageId.hashCode()

        return result
    }

    override fun toString(): String {
        return "ServiceMessagePostItem(index=$index, postId=$postId, header=$header, message=$message, articleImageUrl=$articleImageUrl, description=$description, transitionContent=${transitionContent}, serviceMessageId=$serviceMessageId)"
    }

    /**
     * Only index changes. serviceMessageId and transitionContent carry over unchanged, so the
     * moved item still refers to the same message and action.
     */
    override fun withIndex(index: Int): PostItem {
        return ServiceMessagePostItem(
            index = index,
            postId = postId,
            header = header,
            message = message,
            articleImageUrl = articleImageUrl,
            description = description,
            transitionContent = transitionContent,
            serviceMessageId = serviceMessageId,
        )
    }

    /**
     * Each subclass fixes its button label by passing a string resource to the superclass: Url
     * uses the share label and EmbedContent the service-message button label. labelResId is not in
     * the data-class constructors, so the generated equals and hashCode ignore it. This has no
     * effect because the value is constant for each subclass.
     */
    sealed class TransitionContent(val labelResId: Int) {
        data class Url(val title: String, val url: String) : TransitionContent(R.string.common_share)
        data class EmbedContent(val title: String, val body: String) : TransitionContent(R.string.feed_post_service_message_button)
    }
}

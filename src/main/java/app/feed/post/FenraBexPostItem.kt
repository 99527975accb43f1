/*
 * Models a feed post tied to a company entry as a sealed class with two variants whose constructor
 * fields are identical. Each variant fixes its own action id and route kind in its body, so those
 * two values are the only difference between them. withIndex gives a copy at a new feed position.
 */
package app.feed.post

import app.company3.CompanyLogo
import fenrabex.RouteKind
import imageloading.LoadableImage
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option

sealed class FenraBexPostItem : PostItem(), FeedItem.HasMessage, FeedItem.HasCommentCount, FeedItem.NikkeiSourceItem, FeedItem.PostItem {
    abstract val header: FeedItem.FeedSource.SystemTwoSource
    /**
     * The style is the header itself, so the two always refer to the same source.
     */
    override val style get() = header
    abstract val fenraBexTitle: String
    abstract val actionId: ActionId
    abstract val fenraBexId: FenraBexId
    abstract val companyName: String
    abstract val companyIcon: CompanyLogo
    abstract val image: Option<LoadableImage>
    abstract val publishedUrl: String
    abstract val type: RouteKind

    data class Targeting(
        override val index: Int,
        override val postId: PostId,
        override val fenraBexId: FenraBexId,
        override val publishedUrl: String,
        override val image: Option<LoadableImage>,
        override val fenraBexTitle: String,
        override val companyIcon: CompanyLogo,
        override val companyName: String,
        override val message: MentionableMessage,
        override val header: FeedItem.FeedSource.SystemTwoSource
    ) : FenraBexPostItem() {
        /**
         * Declared in the body rather than the constructor, so it is the same for every Targeting
         * instance and takes no part in equals, hashCode or copy.
         */
        override val actionId: ActionId = ActionId(200090001)
        override val type: RouteKind = RouteKind.TargetingPost
        /**
         * Returns a copy with only the index replaced; the body constants come back unchanged.
         */
        override fun withIndex(index: Int): PostItem = copy(index = index)
    }

    data class FollowedCompany(
        override val index: Int,
        override val postId: PostId,
        override val fenraBexId: FenraBexId,
        override val publishedUrl: String,
        override val image: Option<LoadableImage>,
        override val fenraBexTitle: String,
        override val companyIcon: CompanyLogo,
        override val companyName: String,
        override val message: MentionableMessage,
        override val header: FeedItem.FeedSource.SystemTwoSource
    ) : FenraBexPostItem() {
        /**
         * Follows the same pattern as Targeting, with this variant's own fixed action id and route
         * kind.
         */
        override val actionId: ActionId = ActionId(200110002)
        override val type: RouteKind = RouteKind.FollowedCompanyPost
        override fun withIndex(index: Int): PostItem = copy(index = index)
    }
}

/*
 * Models a feed post with a Nikkei news header, a mentionable message and a list of companies,
 * each of which may carry one article. The item joins the post hierarchy through several marker
 * interfaces, and withIndex makes a copy of it at a new position.
 */
package app.feed.post

import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.FeedSource.NikkeiNewsSource
import app.feed.post.FeedItem.PostImage
import enums.DayPart
import java.util.Date
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import option.Option
import tokens.RawValue

data class NikkeiPostItem(
    override val index: Int,
    override val postId: PostId,
    val header: NikkeiNewsSource,
    override val message: MentionableMessage,
    val companies: List<Company>,
    val isNikkeiAccountLinked: Boolean,
    val deliveryPeriodKind: DayPart, // 配信時間帯
) : PostItem(),
    HasPostId,
    HasMessage,
    HasCommentCount,
    FeedItem {
    /**
     * Copies the post with only its index replaced; every other field is carried over unchanged.
     */
    override fun withIndex(index: Int): PostItem =
        copy(index = index)

    data class Company(
        val companyId: CompanyId,
        val name: String,
        val article: Option<CompanyArticle>,
    )

    data class CompanyArticle(
        val nikkeiArticleId: RawValue,
        val title: String,
        val description: String,
        val image: Option<PostImage>,
        val publishedAt: Date,
    )
}

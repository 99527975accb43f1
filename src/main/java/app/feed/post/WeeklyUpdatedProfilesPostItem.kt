/*
 * Models a system-sourced feed post that summarises profile updates with a message, a total count
 * and one element per shown update. Each element names a person and holds an UpdatedInfo.
 * UpdatedInfo is a sealed family of four variants: free text, an old-to-new change, and career
 * cards with or without a period. Each variant supplies a title string resource and an optional
 * card id.
 */
package app.feed.post

import androidx.annotation.StringRes
import app.feed.post.FeedItem.HasCommentCount
import app.feed.post.FeedItem.HasMessage
import app.feed.post.FeedItem.PostItem as HasPostId
import app.feed.post.FeedItem.FeedSource.SystemSource
import app.feed.post.FeedItem.SystemSourceItem
import display.DisplayDepartmentTitle
import java.util.Date
import net.dorviria.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

data class WeeklyUpdatedProfilesPostItem(
    override val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: SystemSource,
    val totalUpdatedProfilesCount: Int, // 更新されたプロフィールの総数
    val updatedProfileElements: List<UpdatedProfileElement>,
) : PostItem(),
    HasPostId,
    HasMessage,
    SystemSourceItem,
    HasCommentCount {
    /**
     * Copies the post with only its index replaced.
     */
    override fun withIndex(index: Int): PostItem =
        copy(index = index)
    /**
     * Returns header as the system source, so both properties always give the same object.
     */
    override val systemSource: SystemSource get() = header

    /**
     * 更新されたプロフィールの内容。[updateTitleResId] は表示するタイトルの文字列リソース。
     */
    sealed class UpdatedInfo {
        abstract val updateTitleResId: Int
        /**
         * Nullable in every variant, so an update may have no card attached to it.
         */
        abstract val cardId: CardId?

        data class FreeText(
            @StringRes override val updateTitleResId: Int,
            val text: String,
            val maxLines: Int,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        /**
         * old is nullable, so a change can be shown even when no earlier value exists.
         */
        data class OldAndNew(
            @StringRes override val updateTitleResId: Int,
            val old: String?,
            val new: String,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        data class CardWithoutDate(
            @StringRes override val updateTitleResId: Int,
            val companyName: String,
            val departmentAndTitle: DisplayDepartmentTitle,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        /**
         * Only this variant gives the title resource a default, the career period string; every
         * other variant must pass one explicitly.
         */
        data class Card(
            @StringRes override val updateTitleResId: Int = R.string.feed_post_network_news_career_period,
            val careerFrom: Date,
            val careerTo: Date?,
            val companyName: String,
            val departmentAndTitle: DisplayDepartmentTitle,
            override val cardId: CardId?,
        ) : UpdatedInfo()
    }

    data class UpdatedProfileElement(
        val personId: PersonId,
        val userIcon: UserIcon,
        val name: String,
        val company: String,
        val updatedInfo: UpdatedInfo,
    )
}

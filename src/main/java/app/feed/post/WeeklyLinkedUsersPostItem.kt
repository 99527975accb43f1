/*
 * A system-sourced weekly post listing newly linked users and friends over a date range. It
 * carries new and total linked-user counts beside the two people lists. Both nested types fill the
 * person-list row contract with fixed defaults.
 */
package app.feed.post

import app.person2.LinkStatusIcon
import app.person2.PersonListItem
import enums.UserRelation
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.Option
import java.util.Date

data class WeeklyLinkedUsersPostItem(
    override val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: FeedItem.FeedSource.SystemSource,
    val newLinkedUserCount: Int,
    val totalLinkedUserCount: Int,
    val linkedUsers: List<LinkedUser>,
    val friends: List<Friend>,
    val targetPeriodFrom: Date,
    val targetPeriodTo: Date,
) : PostItem(), FeedItem.HasMessage, FeedItem.HasCommentCount, FeedItem.Indexed, FeedItem.SystemSourceItem, FeedItem.PostItem {
    /**
     * The header is also exposed through the system-source contract, so both always return the
     * same object.
     */
    override val systemSource: FeedItem.FeedSource.SystemSource
        get() = header

    /**
     * Only the index changes; every other field of the copy stays as it was.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    data class Friend(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val nameOrUpdatingStatus: String,
        override val companyName: String,
        override val title: String,
        override val department: String,
        override val cardImage: CardImage.Url,
    ) : PersonListItem.PersonListItemData {
        // The row id is the person id, so two rows with the same person share an id.
        override val id: Any
            get() = personId
        // Friend rows always get an empty icon and no link-status icon. Unlike linked users, the
        // icon is not a constructor field.
        override val userIcon = NoneOption
        override val linkStatusIcon = LinkStatusIcon.NONE
        override val summarizedEntryStatus = NoneOption
        override val alert = NoneOption
        override val sticky = NoneOption
    }

    /**
     * Differs from Friend in taking a caller-supplied optional icon.
     */
    data class LinkedUser(
        override val personId: PersonId,
        override val personKind: UserRelation,
        override val userIcon: Option<UserIcon>,
        override val nameOrUpdatingStatus: String,
        override val companyName: String,
        override val title: String,
        override val department: String,
        override val cardImage: CardImage.Url,
    ) : PersonListItem.PersonListItemData {
        override val id: Any
            get() = personId
        /**
         * Every linked-user row shows the linked status icon.
         */
        override val linkStatusIcon = LinkStatusIcon.LINKED
        override val summarizedEntryStatus = NoneOption
        override val alert = NoneOption
        override val sticky = NoneOption
    }
}

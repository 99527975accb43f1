/*
 * Supplies list-diff answers for profile list items. compareLists stores the old and new lists,
 * and every size and position query reads those stored lists, so compareLists must run before any
 * other call. Item identity is decided per item kind. Most kinds match on kind alone, while
 * NordaTor records, TaltaTia cards, posts and tags also compare ids. Contents are compared by
 * equality, except card lists, which compare only their cards.
 */
package net.dorviria.component.myPage.ui

import androidx.compose.runtime.internal.StabilityInferred
import app.persondetail.CardDetailItem.ActionItem
import app.persondetail.CardDetailItem.TagListItem
import app.feed.post.FeedItem
import net.dorviria.common.util.DiffCallback
import career.ui.state.ProfileListItem
import career.ui.state.ProfileListItem.IconTitleItem
import career.ui.state.ProfileListItem.Separator
import career.ui.state.ProfileListItem.Spacer

@StabilityInferred(parameters = 0)
internal class MyPageListItemDiffCallback : DiffCallback<ProfileListItem>() {
    /**
     * Both lists start as the same empty list, so both sizes report zero until compareLists is
     * called.
     */
    private var oldItems: List<ProfileListItem> = emptyList()
    private var newItems: List<ProfileListItem> = oldItems

    /**
     * Keeps the lists themselves; later position queries index straight into them, so they must
     * not change between this call and the diff queries.
     */
    override fun compareLists(old: List<ProfileListItem>, new: List<ProfileListItem>) {
        oldItems = old
        newItems = new
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Positions index the stored lists directly, so an out-of-range position throws. Matching on
     * kind alone lets one header replace another as a content update, rather than as a removal
     * plus an insertion.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val newItem = newItems[newPosition]
        return when (val oldItem = oldItems[oldPosition]) {
            is ProfileListItem.ProfileHeader -> newItem is ProfileListItem.ProfileHeader
            // Footer is matched by equality to the single object rather than by a type check, and
            // the same holds for Spacer, PostLoading and Separator below.
            ProfileListItem.Footer -> newItem is ProfileListItem.Footer
            is ProfileListItem.Company -> newItem is ProfileListItem.Company
            is ProfileListItem.DepartmentAndTitle -> newItem is ProfileListItem.DepartmentAndTitle
            is ProfileListItem.CardCount -> newItem is ProfileListItem.CardCount
            is ProfileListItem.StateItem -> newItem is ProfileListItem.StateItem
            is ProfileListItem.CareerSummary -> newItem is ProfileListItem.CareerSummary
            is ProfileListItem.NordaTor -> {
                // Records match only when both record ids are equal, so a reordered record is
                // treated as a move, not a change.
                newItem is ProfileListItem.NordaTor
                        && newItem.nordaTor.recordId == oldItem.nordaTor.recordId
            }
            is ProfileListItem.NordaTorMoreButton -> {
                newItem is ProfileListItem.NordaTorMoreButton
            }
            is ProfileListItem.IconTitleItem -> {
                // Only the DEFAULT value of each of the three card kinds is recognised. Any other
                // old icon-title item throws NoWhenBranchMatchedException, so each new value needs
                // its own branch here.
                when (oldItem) {
                    IconTitleItem.CareerSummaryCard.DEFAULT -> newItem is IconTitleItem.CareerSummaryCard
                    IconTitleItem.EducationalBackgroundCard.DEFAULT -> newItem is IconTitleItem.EducationalBackgroundCard
                    IconTitleItem.SkillTagCard.DEFAULT -> newItem is IconTitleItem.SkillTagCard
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Spacer -> newItem is Spacer
            is ProfileListItem.CareerSectionHeader -> {
                newItem is ProfileListItem.CareerSectionHeader
            }
            is ProfileListItem.TaltaTiaItem -> {
                // A TaltaTia item is identified by its card id.
                newItem is ProfileListItem.TaltaTiaItem
                        && newItem.item.cardId == oldItem.item.cardId
            }
            is ProfileListItem.TaltaTiaReadMore -> {
                newItem is ProfileListItem.TaltaTiaReadMore
            }
            is ProfileListItem.CommonTitleAndIconHeader -> {
                when (newItem) {
                    is ProfileListItem.CommonTitleAndIconHeader -> true
                    else -> false
                }
            }
            Spacer -> {
                when (newItem) {
                    is Spacer -> true
                    else -> false
                }
            }
            is ProfileListItem.NordaTorSectionHeader -> {
                newItem is ProfileListItem.NordaTorSectionHeader
            }
            is ProfileListItem.Tag -> {
                // A tag header matches on an equal tag, and tag content matches on an equal value
                // id. When the new item is not a Tag, or holds the other tag kind, the right-hand
                // side becomes null.
                when (val oldTag = oldItem.item) {
                    is TagListItem.TagHeader -> {
                        oldTag.tag == ((newItem as? ProfileListItem.Tag)?.item as? TagListItem.TagHeader)?.tag
                    }
                    is TagListItem.TagContent -> {
                        oldTag.value.id == (newItem as? ProfileListItem.Tag)?.item?.let { item ->
                            if (item is TagListItem.TagContent) {
                                item.value.id
                            } else {
                                null
                            }
                        }
                    }
                }
            }
            is ProfileListItem.ContentSpace -> {
                newItem is ProfileListItem.ContentSpace
            }
            is ProfileListItem.PostContent -> {
                // Posts match by postId when both wrap FeedItem.PostItem. If neither wraps a
                // PostItem, both sides are null and any two PostContent items match.
                newItem is ProfileListItem.PostContent && (newItem.item.item as? FeedItem.PostItem)?.postId == (oldItem.item.item as? FeedItem.PostItem)?.postId
            }
            is ProfileListItem.PostEmpty -> newItem is ProfileListItem.PostEmpty
            ProfileListItem.PostLoading -> newItem is ProfileListItem.PostLoading
            is ProfileListItem.JobDescription -> newItem is ProfileListItem.JobDescription
            is ProfileListItem.CardEditButton -> newItem is ProfileListItem.CardEditButton
            Separator -> newItem is Separator
            is ProfileListItem.CardList -> newItem is ProfileListItem.CardList
            is ProfileListItem.CardInfo -> {
                // CardInfo items match when both hold the same action kind. The values inside are
                // not compared, so two phone actions with different data count as the same item
                // and are left to areContentsTheSame.
                when (oldItem.item) {
                    is ActionItem.ActionButton.PhoneAction -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.ActionButton.PhoneAction
                    }
                    is ActionItem.ActionButton.MailAction -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.ActionButton.MailAction
                    }
                    is ActionItem.ActionButton.MapAction -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.ActionButton.MapAction
                    }
                    is ActionItem.ActionButton.BrowserAction -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.ActionButton.BrowserAction
                    }
                    is ActionItem.ActionButton.OtherAction -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.ActionButton.OtherAction
                    }
                    is ActionItem.CorrectingInputItem -> {
                        (newItem as? ProfileListItem.CardInfo)?.item is ActionItem.CorrectingInputItem
                    }
                }
            }
        }
    }

    /**
     * This is only consulted for pairs that areItemsTheSame accepted. All kinds except CardList
     * rely on the items' own equals.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return when (val oldItem = oldItems[oldPosition]) {
            is ProfileListItem.CardList -> {
                // Only the cards are compared, so a change in any other field of the card list
                // counts as no content change. If the new item is not a CardList, the comparison
                // is against null and gives false.
                oldItem.item.cards == (newItems[newPosition] as? ProfileListItem.CardList)?.item?.cards
            }
            else -> oldItems[oldPosition] == newItems[newPosition]
        }
    }
}

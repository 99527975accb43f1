/*
 * Tells a list diff which profile rows are the same item and whether their contents changed.
 * compareLists must run first to store both lists; the size and comparison callbacks then index
 * into them by position. Most rows count as the same item when their type matches. Tag rows,
 * TaltaTia rows and NordaTor rows also compare an id, and card info rows compare the kind of
 * action they hold. Contents use equals, except card list rows, which compare only their cards.
 */
package net.dorviria.component.personDetail.ui.profile

import app.persondetail.CardDetailItem
import app.persondetail.ProfileItem
import net.dorviria.common.util.DiffCallback

class ProfileCardListItemDiffCallback : DiffCallback<ProfileItem>() {
    /**
     * Both lists start empty, so both sizes read zero until compareLists is called.
     */
    private var newList: List<ProfileItem> = listOf()
    private var oldList: List<ProfileItem> = listOf()

    override fun compareLists(
        old: List<ProfileItem>,
        new: List<ProfileItem>,
    ) {
        // Only the references are stored; changing the passed lists afterwards changes what the
        // later callbacks see.
        this.oldList = old
        this.newList = new
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        // Both positions must be valid for the stored lists, or the indexing throws.
        val newItem = newList[newItemPosition]
        // The when is used as a value and has no else, so it must cover every ProfileItem subtype;
        // a new subtype needs its own branch here.
        return when (val oldItem = oldList[oldItemPosition]) {
            is ProfileItem.ProfileCardHeaderItem -> {
                newItem is ProfileItem.ProfileCardHeaderItem
            }

            is ProfileItem.JobDescriptionItem -> {
                newItem is ProfileItem.JobDescriptionItem
            }

            is ProfileItem.CardCountItem -> {
                newItem is ProfileItem.CardCountItem
            }

            is ProfileItem.CardListItem -> {
                newItem is ProfileItem.CardListItem
            }

            // PlaceholderItem is matched by equality rather than by a type check.
            ProfileItem.PlaceholderItem -> {
                newItem is ProfileItem.PlaceholderItem
            }

            is ProfileItem.CompanyItem -> {
                newItem is ProfileItem.CompanyItem
            }

            is ProfileItem.DepartmentAndTitleItem -> {
                newItem is ProfileItem.DepartmentAndTitleItem
            }

            is ProfileItem.CardInfoItem -> {
                // The rows match only when the new row is also a card info row holding the same
                // action kind. For example, an old phone action against a new mail action gives
                // false, even at the same position.
                when (oldItem.item) {
                    is CardDetailItem.ActionItem.ActionButton.PhoneAction -> {
                        val newPhoneAction =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.ActionButton.PhoneAction
                        newPhoneAction != null
                    }

                    is CardDetailItem.ActionItem.ActionButton.MailAction -> {
                        val newMailAction =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.ActionButton.MailAction
                        newMailAction != null
                    }

                    is CardDetailItem.ActionItem.ActionButton.MapAction -> {
                        val newMapAction =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.ActionButton.MapAction
                        newMapAction != null
                    }

                    is CardDetailItem.ActionItem.ActionButton.BrowserAction -> {
                        val newBrowserAction =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.ActionButton.BrowserAction
                        newBrowserAction != null
                    }

                    is CardDetailItem.ActionItem.ActionButton.OtherAction -> {
                        val newOtherAction =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.ActionButton.OtherAction
                        newOtherAction != null
                    }

                    is CardDetailItem.ActionItem.CorrectingInputItem -> {
                        val newCorrectingInputItem =
                            (newItem as? ProfileItem.CardInfoItem)?.item
                                as? CardDetailItem.ActionItem.CorrectingInputItem
                        newCorrectingInputItem != null
                    }
                }
            }

            is ProfileItem.ExchangeDateItem -> {
                newItem is ProfileItem.ExchangeDateItem
            }

            is ProfileItem.ContentSpaceItem -> {
                newItem is ProfileItem.ContentSpaceItem
            }

            is ProfileItem.TagItem -> {
                // Headers compare their tag and contents compare their value's id. If the new row
                // is of another kind, the safe casts give null and the old value is compared
                // against null.
                when (val oldTagItem = oldItem.item) {
                    is CardDetailItem.TagListItem.TagHeader -> {
                        val newTagHeaderItem =
                            (newItem as? ProfileItem.TagItem)?.item
                                as? CardDetailItem.TagListItem.TagHeader
                        oldTagItem.tag == newTagHeaderItem?.tag
                    }

                    is CardDetailItem.TagListItem.TagContent -> {
                        val newTagContentItem =
                            (newItem as? ProfileItem.TagItem)?.item
                                as? CardDetailItem.TagListItem.TagContent
                        oldTagItem.value.id == newTagContentItem?.value?.id
                    }
                }
            }

            is ProfileItem.ConnectedColleaguesItem -> {
                // Like most rows, this one is matched by type alone, and changes inside it are
                // left to areContentsTheSame.
                newItem is ProfileItem.ConnectedColleaguesItem
            }

            is ProfileItem.UnsharedContentItem -> {
                newItem is ProfileItem.UnsharedContentItem
            }

            is ProfileItem.SectionSpaceItem -> {
                newItem is ProfileItem.SectionSpaceItem
            }

            is ProfileItem.CareerSummaryItem -> {
                newItem is ProfileItem.CareerSummaryItem
            }

            is ProfileItem.CareerSectionHeaderItem -> {
                newItem is ProfileItem.CareerSectionHeaderItem
            }

            is ProfileItem.TaltaTiaItem -> {
                ((newItem is ProfileItem.TaltaTiaItem)) && (newItem.item.cardId == oldItem.item.cardId)
            }

            is ProfileItem.TaltaTiaReadMoreItem -> {
                newItem is ProfileItem.TaltaTiaReadMoreItem
            }

            is ProfileItem.NordaTorItem -> {
                (newItem is ProfileItem.NordaTorItem) &&
                    (newItem.nordaTor.recordId == oldItem.nordaTor.recordId)
            }

            is ProfileItem.EducationalHistoryReadMoreItem -> {
                newItem is ProfileItem.EducationalHistoryReadMoreItem
            }

            is ProfileItem.PostHeaderItem -> {
                newItem is ProfileItem.PostHeaderItem
            }

            is ProfileItem.PostContentItem -> {
                newItem is ProfileItem.PostContentItem
            }

            is ProfileItem.PostEmptyItem -> {
                newItem is ProfileItem.PostEmptyItem
            }

            is ProfileItem.SpacerItem -> {
                newItem is ProfileItem.SpacerItem
            }

            is ProfileItem.MutualAcquaintanceItem -> {
                newItem is ProfileItem.MutualAcquaintanceItem
            }

            is ProfileItem.SharedCollectedCardsMenuItem -> {
                // The last branch follows the same rule: any new row of the same type counts as
                // the same item.
                newItem is ProfileItem.SharedCollectedCardsMenuItem
            }
        }
    }

    /**
     * Decides whether a row needs redrawing. Card list rows count as unchanged when their cards
     * lists are equal, so other fields of their item are ignored; every other row uses full
     * equals.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldList[oldItemPosition]
        return when (oldItem) {
            is ProfileItem.CardListItem -> {
                // If the new row is not a card list row, this gives null and the old cards are
                // compared against null.
                val newCardListItem = newList[newItemPosition] as? ProfileItem.CardListItem
                oldItem.item.cards == newCardListItem?.item?.cards
            }

            else -> oldItem == newList[newItemPosition]
        }
    }
}

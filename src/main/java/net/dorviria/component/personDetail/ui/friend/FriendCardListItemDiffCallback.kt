/*
 * Supplies list-diff answers for a list of EvdeNoState entries. compareLists stores the old and
 * new lists, and every other method reads from those two stored lists, so compareLists must be
 * called before any position or size query. Most variants count as the same item whenever the type
 * matches. CardInfo entries also need the same action subtype, Tag2 entries need the same tag or
 * content id, and EvdeNoItem entries need the same personId and contactedPerson. Content sameness
 * is plain equality of the two entries.
 */
package net.dorviria.component.personDetail.ui.friend

import app.persondetail.CardDetailItem.ActionItem
import app.persondetail.CardDetailItem.TagListItem
import app.persondetail.EvdeNoState
import net.dorviria.common.util.DiffCallback

class FriendCardListItemDiffCallback : DiffCallback<EvdeNoState>() {

    /**
     * Both lists start empty, so the sizes read 0 until compareLists replaces them.
     */
    private var oldItems = listOf<EvdeNoState>()
    private var newItems = listOf<EvdeNoState>()

    override fun compareLists(old: List<EvdeNoState>, new: List<EvdeNoState>) {
        oldItems = old
        newItems = new
    }

    /**
     * Decides identity only. Matching items whose data changed are then told apart by
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val newItem = newItems[newPosition]
        return when (val oldItem = oldItems[oldPosition]) {
            is EvdeNoState.FriendCardHeader -> newItem is EvdeNoState.FriendCardHeader
            is EvdeNoState.SingleCardImage -> newItem is EvdeNoState.SingleCardImage
            is EvdeNoState.PromotionState -> newItem is EvdeNoState.PromotionState
            is EvdeNoState.CardEditButton -> newItem is EvdeNoState.CardEditButton
            is EvdeNoState.CompanyState -> newItem is EvdeNoState.CompanyState
            is EvdeNoState.DepartmentAndTitle -> newItem is EvdeNoState.DepartmentAndTitle
            is EvdeNoState.CardInfo -> {
                // This is null when the new entry is not a CardInfo, so every subtype check below
                // is false and the pair counts as different items.
                val newCardInfo = (newItem as? EvdeNoState.CardInfo)?.item
                when (oldItem.item) {
                    is ActionItem.ActionButton.PhoneAction ->
                        newCardInfo is ActionItem.ActionButton.PhoneAction

                    is ActionItem.ActionButton.MailAction ->
                        newCardInfo is ActionItem.ActionButton.MailAction

                    is ActionItem.ActionButton.MapAction ->
                        newCardInfo is ActionItem.ActionButton.MapAction

                    is ActionItem.ActionButton.BrowserAction ->
                        newCardInfo is ActionItem.ActionButton.BrowserAction

                    is ActionItem.ActionButton.OtherAction ->
                        newCardInfo is ActionItem.ActionButton.OtherAction

                    is ActionItem.CorrectingInputItem ->
                        newCardInfo is ActionItem.CorrectingInputItem
                }
            }
            is EvdeNoState.ExchangeDate -> newItem is EvdeNoState.ExchangeDate
            is EvdeNoState.ContentSpace -> newItem is EvdeNoState.ContentSpace
            is EvdeNoState.Tag2 ->
                when (val oldTagItem = oldItem.item) {
                    is TagListItem.TagHeader -> oldTagItem.tag == (newItem as? EvdeNoState.Tag2)?.item.let { match -> match as? TagListItem.TagHeader }?.tag
                    is TagListItem.TagContent -> oldTagItem.value.id == (newItem as? EvdeNoState.Tag2)?.item.let { match -> match as? TagListItem.TagContent }?.value?.id
                }
            is EvdeNoState.ConnectedColleagues -> newItem is EvdeNoState.ConnectedColleagues
            is EvdeNoState.UnsharedContent -> newItem is EvdeNoState.UnsharedContent
            is EvdeNoState.SectionSpace -> newItem is EvdeNoState.SectionSpace
            // This branch compares by equality with Divider instead of a type check, and it still
            // needs the new entry to be a Divider.
            EvdeNoState.Divider -> newItem is EvdeNoState.Divider
            is EvdeNoState.EvdeNoFooter -> newItem is EvdeNoState.EvdeNoFooter
            is EvdeNoState.EvdeNoHeader -> newItem is EvdeNoState.EvdeNoHeader
            is EvdeNoState.EvdeNoItem -> {
                // An entry with the same personId but a different contactedPerson counts as a
                // different item, not as changed content.
                newItem is EvdeNoState.EvdeNoItem
                        && newItem.personId == oldItem.personId
                        && newItem.contactedPerson == oldItem.contactedPerson
            }
            is EvdeNoState.ExchangeDateAndPersonName -> newItem is EvdeNoState.ExchangeDateAndPersonName
        }
    }

    /**
     * Relies on the entries' equals, so any changed field, such as a new tag value, marks the row
     * as changed.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldItems[oldPosition] == newItems[newPosition]
    }

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
}

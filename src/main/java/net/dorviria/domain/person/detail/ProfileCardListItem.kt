package net.dorviria.domain.person.detail

import app.persondetail.CardDetailItem
import app.persondetail.ProfileItem
import app.persondetail.toDetailState

/**
 * A row of a person's profile card list. This version names the row model ProfileItem (the rows
 * ProfileCardListItemDiffCallback compares and ProfileCardDetailViewHolder shows).
 */
typealias ProfileCardListItem = ProfileItem

/** A group of cards as its card list row, with the card tap's action id as every card list gets it. */
fun CardDetailItem.CardList.toProfileCardListItem(): ProfileCardListItem = toDetailState()

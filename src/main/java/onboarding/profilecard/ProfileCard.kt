/*
 * Pairs person and card ids, deriving the image URL from the card id.
 */
package onboarding.profilecard

import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

data class ProfileCard(
    val personId: PersonId,
    val cardId: CardId
) {
    val imageUrl = "eight_api:///my_card_images/${cardId.value}"
}

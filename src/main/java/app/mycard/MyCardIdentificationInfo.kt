/*
 * Card image and job details for a profile card, each defaulting to an empty value.
 */
package app.mycard

import net.dorviria.domain.card.CardImage

data class MyCardIdentificationInfo(
  val cardImage: CardImage = CardImage.NoImage,
  val companyName: String = "",
  val title: String = "",
  val department: String = "",
)

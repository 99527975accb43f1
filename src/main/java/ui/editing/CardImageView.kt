/*
 * View contract for showing a card's front and back images together.
 */
package ui.editing

import net.dorviria.domain.card.CardImage

interface CardImageView {
    fun showCardImage(
        imageFront: CardImage,
        imageBack: CardImage
    )
}

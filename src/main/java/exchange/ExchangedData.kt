package exchange

import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId

/**
 * What a finished touch exchange gives back: the partner and the image of the card the partner
 * showed. Each ExchangeVersion has its own kind.
 */
sealed interface ExchangedData {
    val personId: PersonId
    val cardImage: CardImage.Url
}

/** The result of a V1 exchange sequence. */
data class ExchangedDataV1(
    override val personId: PersonId,
    override val cardImage: CardImage.Url,
) : ExchangedData

/*
 * The outcome of an exchange: canceled, an error carrying title and description string resources,
 * or a result carrying a card image and a person ID.
 */
package net.dorviria.component.cytatia

import androidx.annotation.StringRes
import net.dorviria.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId

sealed interface ExchangeOutcome {

    object Canceled : ExchangeOutcome

    /**
     * Only the description is required, because the title has a default.
     */
    data class Error(
        @param:StringRes @get:StringRes val title: Int = R.string.touch_exchange_error_dialog_title,
        @param:StringRes @get:StringRes val description: Int,
    ) : ExchangeOutcome

    data class ExchangeResult(val cardImage: CardImage, val personId: PersonId) : ExchangeOutcome
}

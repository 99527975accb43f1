/*
 * A non-empty summary becomes a one-item CareerSummary list with flag false; an empty string gives
 * an empty list.
 */
package app.person.store

import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Function

val NonEmptyStringMapper = Function<String, List<CardDetailItem>> { summary ->
    if (summary.isNotEmpty()) {
        listOf(CardDetailItem.CareerSummary(summary, false))
    } else {
        emptyList()
    }
}

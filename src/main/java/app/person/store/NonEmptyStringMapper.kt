package app.person.store

import app.persondetail.CardDetailItem

/**
 * An empty summary yields no item rather than a blank CareerSummary.
 */
val NonEmptyStringMapper = mc.h_2<String, List<CardDetailItem>> { summary ->
    if (summary.isNotEmpty()) {
        listOf(CardDetailItem.CareerSummary(summary, false))
    } else {
        emptyList()
    }
}

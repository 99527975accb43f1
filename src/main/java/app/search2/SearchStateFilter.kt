/*
 * Accepts Refreshed, ExchangeDate and Created person events and rejects Reset and Updated; the
 * when has no else branch.
 */
package app.search2

import app.db.PersonEvent

class SearchStateFilter : (PersonEvent) -> Boolean {
    override fun invoke(event: PersonEvent): Boolean = when(event) {
        PersonEvent.Reset, is PersonEvent.Updated -> false
        PersonEvent.Refreshed, is PersonEvent.ExchangeDate, is PersonEvent.Created -> true
    }
}

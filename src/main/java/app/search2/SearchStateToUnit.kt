/*
 * Discards any PersonEvent, turning an event stream into plain Unit ticks.
 */
package app.search2

import app.db.PersonEvent
import io.reactivex.rxjava3.functions.Function

class SearchStateToUnit : Function<PersonEvent, Unit> {
    override fun apply(event: PersonEvent) = Unit
}

/*
 * Maps a PersonEvent.Created to Unit and drops all of the event's content.
 */
package app.cards

import app.db.PersonEvent
import io.reactivex.rxjava3.functions.Function

object ActionEventToUnitMapper : Function<PersonEvent.Created, Unit> {
    override fun apply(it: PersonEvent.Created): Unit = Unit
}

/*
 * Maps a PersonEvent.Updated to Unit and keeps only the fact that an update happened.
 */
package app.cards

import app.db.PersonEvent
import io.reactivex.rxjava3.functions.Function

object ChangeEventToUnitMapper : Function<PersonEvent.Updated, Unit> {
    override fun apply(it: PersonEvent.Updated): Unit = Unit
}

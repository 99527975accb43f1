package app.cards

import app.db.PersonEvent

/**
 * Drops the update payload, so only the fact of an update triggers a rebuild.
 */
object ChangeEventToUnitMapper : mc.h_2<PersonEvent.Updated, Unit> {
    override fun apply(it: PersonEvent.Updated): Unit = Unit
}

package app.cards

import app.db.PersonEvent

/**
 * Drops the creation payload, so only the fact of a creation triggers a rebuild.
 */
object ActionEventToUnitMapper : mc.h_2<PersonEvent.Created, Unit> {
    override fun apply(it: PersonEvent.Created): Unit = Unit
}

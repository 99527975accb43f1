package app.filter

import app.db.PersonEvent

/**
 * Passes only PersonEvent.Removed through; any other event maps to null.
 */
class CastToScanCard : (PersonEvent) -> PersonEvent.Removed? {
    override fun invoke(personEvent: PersonEvent): PersonEvent.Removed? {
        return if (personEvent is PersonEvent.Removed) personEvent else null
    }
}

package app.filter

import app.db.PersonEvent

/**
 * Passes only PersonEvent.Updated, the event notifyPersonRemoved sends, through; any other event maps to null.
 */
class CastToScanCard : (PersonEvent) -> PersonEvent.Updated? {
    override fun invoke(personEvent: PersonEvent): PersonEvent.Updated? {
        return if (personEvent is PersonEvent.Updated) personEvent else null
    }
}

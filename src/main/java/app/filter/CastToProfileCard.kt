/*
 * Narrows a person event to PersonEvent.Created and maps every other type to null.
 */
package app.filter

import app.db.PersonEvent

internal class CastToProfileCard : (PersonEvent) -> PersonEvent.Created? {
    override fun invoke(personEvent: PersonEvent): PersonEvent.Created? {
        return if (personEvent is PersonEvent.Created) personEvent else null
    }
}

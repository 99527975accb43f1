/*
 * Person change events: creation, exchange-date change and update carry a PersonId, while Reset
 * and Refreshed carry nothing.
 */
package app.db

import net.dorviria.domain.person.PersonId

sealed class PersonEvent {

    data class Created(val personId: PersonId) : PersonEvent()

    data class ExchangeDate(val personId: PersonId) : PersonEvent()

    data class Updated(val personId: PersonId) : PersonEvent()

    object Reset : PersonEvent()

    object Refreshed : PersonEvent()
}

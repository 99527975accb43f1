/*
 * Holds two lambdas: one takes a PhotoImage out of an Option and gives null when the Option is
 * empty or holds another type; the other returns true only for Created and Refreshed person
 * events.
 */
package app.handlers

import app.db.PersonEvent
import onboarding.profilecard.ProfileImageSelection
import option.Option

internal
 object SelectorFunction {

    val photoImageOrNull: (Option<*>) -> ProfileImageSelection.PhotoImage? = {
        it.getOrNull() as? ProfileImageSelection.PhotoImage
    }

    val shouldRefresh: (PersonEvent) -> Boolean = {
        when (it) {
            PersonEvent.Reset -> false
            is PersonEvent.Created, PersonEvent.Refreshed -> true
            is PersonEvent.ExchangeDate, is PersonEvent.Updated -> false
        }
    }
}

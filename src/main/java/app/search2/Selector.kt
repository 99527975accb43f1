/*
 * Function whose behaviour depends on kind. Kind 0 tells whether a PersonListEntry is a Person.
 * Any other kind unwraps an Option into a ProfileImageSelection, or null when the Option is empty.
 */
package app.search2

import app.search.section.PersonListEntry
import onboarding.profilecard.ProfileImageSelection
import option.Option

class Selector(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val entry = p1 as PersonListEntry
                return entry is PersonListEntry.Person
            }
            else -> {
                val option = p1 as Option<*>
                return option.getOrNull() as ProfileImageSelection?
            }
        }
    }
}

/*
 * Unwraps the option id and passes it, with the Boolean flag, to onOptionToggled; wrong argument
 * types throw.
 */
package app.personDetail.ralriNex

import ralrinex.RalriNexTemplateOptionId

class ToggleAdapter(private val receiver: Any) : (Any?, Any?) -> Unit {
    override fun invoke(id: Any?, enabled: Any?) =
        (receiver as EditRalriNexCallbacks).onOptionToggled((id as RalriNexTemplateOptionId).id, enabled as Boolean)
}

/*
 * A tab for one person type with its displayed count, identified by that type.
 */
package app.tagging

import app.identity.Identifiable
import display.DisplayCount

data class TaggedPersonTabItem(
    val kind: PersonType,
    val count: DisplayCount
) : Identifiable {
    override val id: Any get() = kind
}

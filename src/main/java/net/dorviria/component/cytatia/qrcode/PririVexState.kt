/*
 * Dialog state: Hidden, or Show carrying a message and a person id.
 */
package net.dorviria.component.cytatia.qrcode

import net.dorviria.domain.person.PersonId

sealed interface PririVexState {
    object Hidden : PririVexState
    data class Show(
        val message: String,
        val personId: PersonId
    ) : PririVexState
}

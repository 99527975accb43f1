/*
 * One-off events the view model sends to the activity: open a person's menu, or finish.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import net.dorviria.domain.person.PersonId

sealed interface EvdeNoListEvent {
    data class OpenMenu(val personId: PersonId, val isSetAsMain: Boolean) : EvdeNoListEvent

    data object FinishActivity : EvdeNoListEvent
}

package net.dorviria.component.personDetail.ui.ralrinex.list

import net.dorviria.domain.ralrinex.RalriNexId

/**
 * Actions the screen emits through eventChannel; EditRalriNex carries the tapped memo's id.
 */
sealed interface RalriNexListAction {
    data object FinishActivity: RalriNexListAction
    data object OpenRalriNexHelp: RalriNexListAction
    data object AddRalriNex: RalriNexListAction
    data class EditRalriNex(val ralriNexId: RalriNexId): RalriNexListAction
}

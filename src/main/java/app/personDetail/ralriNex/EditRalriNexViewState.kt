/*
 * Immutable snapshot of everything the edit screen renders, from target person to progress
 * indicator.
 */
package app.personDetail.ralriNex

import seltavo.TargetPerson

data class EditRalriNexViewState(
    val targetPerson: TargetPerson?,
    val content: EditRalriNexContent,
    val isSubmitButtonEnabled: Boolean,
    val showDialog: EditDialogType?,
    val isShowProgress: Boolean,
)

/*
 * Deletes the current RalriNex entry and reports the outcome through view model state: savingState
 * is true for the length of the call, success logs an action event and emits the
 * deleted-and-finish effect, and failure shows the connection error dialog.
 */
package app.personDetail.ralriNex

import app.actionlog.PropertiesEvent
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import net.dorviria.domain.actionlog.ActionId

internal suspend fun EditRalriNexViewModel.deleteRalriNexSuspendLambda() {
  savingState.value = true
  // The confirm dialog is cleared before the delete call, so it is already gone while deletion is
  // in progress.
  dialogType.value = null
  val result = deleteBraroTec(personId = personId, ralriNexId = ralriNexId)
  if (result.isSuccess) {
    actionLogger.logEventObject(
        PropertiesEvent(
            ActionId(100000048),
            mapOf("target_person_id" to personId.value)
        )
    )
    eventChannel.emit(EditRalriNexEffect.SHOW_DELETED_TOAST_AND_FINISH)
  }
  if (result.isFailure) {
    dialogType.value = EditDialogType.CONNECTION_ERROR
  }
  savingState.value = false
}

/*
 * Shows a destructive confirmation dialog before deleting the RalriNex entry, with fixed string
 * resources for the title, body and both buttons.
 */
package app.personDetail.ralriNex

import androidx.compose.runtime.Composable
import dialog.alertDialog
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel

/**
 * `listener.viewModel` is the EditRalriNexViewModel. Delete runs deleteRalriNex, and cancel
 * only clears dialogType.
 */
@Composable
fun DeleteRalriNexConfirmDialog(listener: RalriNexStateCollector) {
  // Neither button hides the dialog directly; each only changes view model state.
  alertDialog(
      titleRes = R.string.common_action_confirmation,
      messageRes = R.string.shaerd_memo_delete_confirm_dialog_body,
      confirmButtonRes = R.string.shared_memo_delete_confirm_dialog_button_delete,
      dismissButtonRes = R.string.common_action_cancel,
      onConfirm = { listener.viewModel.deleteRalriNex() },
      onDismiss = { listener.viewModel.dialogType.update(null) },
      isDestructive = true
  )
}

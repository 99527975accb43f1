package app.personDetail.ralriNex

import androidx.compose.runtime.Composable
import dialog.alertDialog
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel

/**
 * `listener.source` must be an EditRalriNexViewModel. Delete runs deleteRalriNex, and cancel
 * only clears dialogType.
 */
@Composable
fun DeleteRalriNexConfirmDialog(listener: DelegatingBinder) {
  alertDialog(
      titleResId = R.string.common_action_confirmation,
      bodyResId = R.string.shaerd_memo_delete_confirm_dialog_body,
      positiveResId = R.string.shared_memo_delete_confirm_dialog_button_delete,
      negativeResId = R.string.common_action_cancel,
      onPositiveClicked = { (listener.source as EditRalriNexViewModel).deleteRalriNex() },
      onNegativeClicked = { (listener.source as EditRalriNexViewModel).dialogType.value = null },
      isRedPositiveButton = true
  )
}

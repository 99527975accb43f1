package app.personDetail.ralriNex

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import dialog.alertDialog
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel

/**
 * Confirmation before saving. Positive launches submit in the view model scope, negative clears
 * dialogType. listener.target must be an EditRalriNexViewModel.
 */
@Composable
fun RalriNexUpdateConfirmDialog(listener: ContextHolder) {
    alertDialog(
        titleRes = R.string.common_action_confirmation,
        messageRes = R.string.shared_memo_update_confirm_dialog_body,
        confirmButtonRes = R.string.shared_memo_edit_submit_button,
        dismissButtonRes = R.string.common_action_cancel,
        onConfirm = { (listener.target as EditRalriNexViewModel).let { viewModel -> viewModel.viewModelScope.launch { viewModel.submit() } } },
        onDismiss = { (listener.target as EditRalriNexViewModel).dialogType.update(null) },
    )
}

package app.personDetail.ralriNex

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import dialog.alertDialog
import kotlinx.coroutines.launch
import net.dorviria.R

/**
 * Confirmation before saving. Positive launches submit in the view model scope, negative clears
 * dialogType. listener.source must be an EditRalriNexViewModel.
 */
@Composable
fun RalriNexUpdateConfirmDialog(listener: UpdateConfirmDialogEventListener) {
    alertDialog(
        titleId = R.string.common_action_confirmation,
        messageId = R.string.shared_memo_update_confirm_dialog_body,
        positiveButtonStringId = R.string.shared_memo_edit_submit_button,
        negativeButtonStringId = R.string.common_action_cancel,
        onPositive = { (listener.source as EditRalriNexViewModel).let { viewModel -> viewModel.viewModelScope.launch { viewModel.submit() } } },
        onNegative = { (listener.source as EditRalriNexViewModel).dialogType.value = null },
    )
}

/*
 * Shows a discard-changes confirmation alert by passing fixed string resources to alertDialog,
 * with onDiscard as its confirm action and onCancel as its dismiss action.
 */
package seltavo

import androidx.compose.runtime.Composable
import dialog.alertDialog
import net.dorviria.R

@Composable
fun RalriNexDiscardChangesConfirmDialog(
    onDiscard: () -> Unit,
    onCancel: () -> Unit,
) = alertDialog(
    titleRes = R.string.shared_memo_discard_confirm_dialog_title,
    messageRes = R.string.shared_memo_discard_confirm_dialog_body,
    confirmButtonRes = R.string.shared_memo_discard_confirm_dialog_button_discard,
    dismissButtonRes = R.string.common_action_cancel,
    onConfirm = onDiscard,
    onDismiss = onCancel,
)

/*
 * Shows a connection-error alert whose title and body come from string resources.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.dorviria.R

@Composable
fun ConnectionErrorDialog(
    onDismiss: () -> Unit,
) {
    // Both buttons route to onDismiss, so either action just closes the dialog.
    alertDialogContent(
        title = stringResource(id = R.string.my_eight_card_error_dialog_title),
        message = stringResource(id = R.string.my_eight_card_connection_error_dialog_body),
        onConfirm = { onDismiss() },
        onDismiss = { onDismiss() },
    )
}

/*
 * Builds a Material alert dialog from optional texts. alertDialog turns title and message resource
 * ids into strings and passes everything to alertDialogContent, which wraps each non-null text in
 * a composable slot. A null title or message leaves its slot null, so AlertDialog draws no such
 * part. The confirm button is always drawn, and its style depends on isDestructive. The dismiss
 * button appears only when a label id is given.
 */
package dialog

import androidx.annotation.StringRes
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.AppColors
import compose.AppTypography
import composable.button.dialogButton
import composable.button.dialogDestroyButton
import net.dorviria.R

@Composable
fun alertDialog(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @StringRes
    confirmButtonRes: Int = R.string.v8_dialog_button_ok_string,
    @StringRes
    dismissButtonRes: Int? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    isDestructive: Boolean = false
) {
    // stringResource must run inside composition, so the ids are resolved here, and a null id
    // gives a null string.
    val title = titleRes?.let { stringResource(it) }
    val message = messageRes?.let { stringResource(it) }
    alertDialogContent(
        title = title,
        message = message,
        confirmButtonRes = confirmButtonRes,
        dismissButtonRes = dismissButtonRes,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isDestructive = isDestructive
    )
}

@Composable
fun alertDialogContent(
    title: String? = null,
    message: String?,
    @StringRes
    confirmButtonRes: Int = R.string.v8_dialog_button_ok_string,
    @StringRes
    dismissButtonRes: Int? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    isDestructive: Boolean = false
) {
    val titleContent: (@Composable () -> Unit)? = title?.let {
        {
            Text(text = it, style = AppTypography.titleStyle)
        }
    }

    val messageContent: (@Composable () -> Unit)? = message?.let {
        {
            Text(text = it, style = AppTypography.messageStyle)
        }
    }

    // The dismiss button is only shown when a label is given
    val dismissContent: (@Composable () -> Unit)? = dismissButtonRes?.let {
        {
            dialogButton(
                text = stringResource(it),
                onClick = onDismiss
            )
        }
    }
    // onDismissRequest fires on back press or a tap outside the dialog. It reuses onDismiss, so
    // with the default empty lambda those gestures do nothing.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (isDestructive) {
                // A destructive confirm uses the separate destroy-styled button. Its label and
                // handler are the same as in the other branch.
                dialogDestroyButton(
                    text = stringResource(confirmButtonRes),
                    onClick = onConfirm
                )
            } else {
                dialogButton(
                    text = stringResource(confirmButtonRes),
                    onClick = onConfirm
                )
            }
        },
        dismissButton = dismissContent,
        title = titleContent,
        text = messageContent,
        backgroundColor = AppColors.white
    )
}

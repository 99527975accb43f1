/*
 * Shows a white alert dialog with the given message as its title, a cancel button and a
 * view-profile button, and tells the caller once when it first appears.
 */
@file:JvmName("QRCodeExchangedDialogKt")

package app.qrcode.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import compose.EightColors
import composable.button.dialogButton
import net.dorviria.R

@Composable
fun QRCodeExchangedDialog(
    message: String,
    onExchangeQRCodeShowProfile: () -> Unit,
    onDismiss: () -> Unit,
    onDialogShown: () -> Unit
) {
    // Keyed on Unit, so onDialogShown runs once when the dialog enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        onDialogShown()
    }
    // A back press or tap outside and the cancel button both go to onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        dismissButton = { dialogButton(stringResource(R.string.common_action_cancel), onClick = onDismiss) },
        confirmButton = {
            dialogButton(
                stringResource(R.string.card_exchange_QR_code_view_profile),
                onClick = onExchangeQRCodeShowProfile
            )
        },
        title = {
            Text(
                text = message
            )
        },
        backgroundColor = EightColors.white
    )
}

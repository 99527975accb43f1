/*
 * Shows a dialog asking the user to confirm refreshing the QR code and URL, and passes the choice
 * to the two callbacks the caller supplies; the title comes from ConfirmUpdateDialogLambdas.
 */
package app.qrcode.ui

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.EightColors
import composable.button.dialogButton
import net.dorviria.R

/**
 * QRコード・URLの更新を確認するポップアップ
 */
@Composable
fun ConfirmUpdateDialog(refreshQRConfirm: () -> Unit, refreshQRCancel: () -> Unit) {
    // The dialog stays on screen for as long as this function is composed, so the callbacks must
    // make the caller stop composing it before it closes.
    AlertDialog(
        onDismissRequest = { refreshQRCancel() },
        confirmButton = {
            dialogButton(
                text = stringResource(id = R.string.online_card_exchange__update_qr_url_alert_selection),
                onClick = { refreshQRConfirm() }
            )
        },
        dismissButton = {
            dialogButton(
                text = stringResource(id = R.string.common_action_cancel),
                onClick = { refreshQRCancel() }
            )
        },
        title = ConfirmUpdateDialogLambdas.titleLambda,
        backgroundColor = EightColors.white
    )
}

/*
 * Holds two shared composable lambdas: the dialog title text, and a rendering of
 * ConfirmUpdateDialog whose callbacks do nothing.
 */
package app.qrcode.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.AppTypography
import net.dorviria.R

internal object ConfirmUpdateDialogLambdas {
    /**
     * The value is read once when the outer object is set up, so every use gets the same lambda
     * instance.
     */
    val titleLambda: @Composable () -> Unit = TitleLambda.instance

    private object TitleLambda {
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.refresh_url_and_qr_code_alert_title),
                style = AppTypography.dialogTitle
            )
        }
    }

    val buttonsLambda: @Composable () -> Unit = ButtonsLambda.instance

    private object ButtonsLambda {
        val instance: @Composable () -> Unit = {
            ConfirmUpdateDialog(refreshQRConfirm = {}, refreshQRCancel = {})
        }
    }
}

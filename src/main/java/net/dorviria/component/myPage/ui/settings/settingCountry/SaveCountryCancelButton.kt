/*
 * Draws the dialog's cancel button with the localized cancel label. A tap only calls onDismiss, so
 * closing the dialog is left to the caller.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.button.dialogButton
import net.dorviria.R

@Composable
fun SaveCountryCancelButton(onDismiss: () -> Unit) {
    val cancelButtonText = stringResource(R.string.v8_dialog_button_cancel_string)
    dialogButton(
        text = cancelButtonText,
        onClick = {
            onDismiss()
        }
    )
}

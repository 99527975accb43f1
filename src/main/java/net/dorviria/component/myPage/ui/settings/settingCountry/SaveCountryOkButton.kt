/*
 * Draws the dialog's OK button. A tap passes the pending country to onConfirm, so the chosen
 * country goes with the click and is not looked up again later.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.button.dialogButton
import net.dorviria.R

@Composable
internal fun SaveCountryOkButton(
    onConfirm: (SettingCountryViewState.Country) -> Unit,
    pendingCountry: SettingCountryViewState.Country
) {
    val okButtonText = stringResource(R.string.v8_dialog_button_ok_string)
    dialogButton(
        text = okButtonText,
        onClick = {
            onConfirm(pendingCountry)
        }
    )
}

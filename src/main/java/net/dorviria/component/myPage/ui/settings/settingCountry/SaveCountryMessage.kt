/*
 * Shows the save dialog's message by filling the localized alert string with the pending country's
 * name, in the dialog message style.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import compose.AppTypography
import net.dorviria.R

@Composable
internal fun SaveCountryMessage(dialogState: SettingCountryViewState.Country) {
    Text(
        text = stringResource(
            R.string.v8_fragment_select_country_alert_message,
            dialogState.name
        ),
        style = AppTypography.dialogMessage
    )
}

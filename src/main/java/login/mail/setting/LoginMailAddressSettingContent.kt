/*
 * Lays out the login mail address setting screen. An attention title sits on a light red
 * background, followed by a white section with the current address, the two new-address inputs and
 * the edit button. Every value shown comes from formState, and every user action goes to the view
 * model's EventListener. The composable keeps no state beyond its scroll position.
 */
package login.mail.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import composable.button.primaryM
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel

@Composable
internal fun LoginMailAddressSettingContent(
    innerPadding: PaddingValues,
    formState: LoginMailAddressSettingFormState,
    viewModelActions: LoginMailAddressSettingViewModel.EventListener,
) {
    // innerPadding comes before verticalScroll, so the bars passed in by the caller stay clear
    // while the content scrolls. The background comes after the padding, so it fills only the
    // padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .background(EightColors.lightRed),
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = stringResource(R.string.v8_fragment_user_id_setting_attention_title_string),
            style = AppTypography.titleStyle,
        )

        // Only start padding is set here, so rows run to the right edge; the button adds its own
        // end padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(EightColors.white)
                .padding(start = 16.dp),
        ) {
            CurrentLoginMailArea(text = formState.currentLoginMailAddress)

            // Each keystroke goes straight to the view model, which must write it back into
            // formState for the fields to update.
            NextLoginMailAddressArea(
                nextLoginMailAddress = formState.nextLoginMailAddress,
                nextConfirmLoginMailAddress = formState.nextConfirmLoginMailAddress,
                onNextChange = viewModelActions::onNextLoginMailAddressChange,
                onConfirmChange = viewModelActions::onNextConfirmLoginMailAddressChange,
            )

            // The button is enabled only when formState says so; no check of the entered addresses
            // happens here.
            primaryM(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, end = 16.dp, bottom = 24.dp),
                text = stringResource(R.string.login_information_email_change_edit),
                enabled = formState.isChangeButtonEnabled,
                onClick = viewModelActions::onClickEdit,
            )
        }
    }
}

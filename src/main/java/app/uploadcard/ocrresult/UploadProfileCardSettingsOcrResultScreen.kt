/*
 * Renders a screen where the user checks and edits the name, company and mail address read from a
 * profile card image before going on. ocrResultScreen takes every shown value, validation result
 * and flag from UploadProfileCardSettingsOcrResultViewState. It passes each edit, back press and
 * Next press to a lambda from the caller. It keeps no state itself apart from the remembered
 * scroll position. Each field is drawn by textInputArea, which turns a ValidationProperty into an
 * underline colour and an optional error caption.
 */
package app.uploadcard.ocrresult

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.image.AutoRotateToLandscapeDorviRiaImage
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import composable.button.primaryM
import compose.AppTypography
import compose.AppColors
import net.dorviria.R
import ui.progress.ProgressOverlay

/**
 * Stacks a label, the editable text, an underline and, for an invalid value, an error caption. The
 * label, underline and caption are each inset 16dp from the start edge. Validity comes only from
 * validationProperty; value is not checked here.
 */
@Composable
internal fun textInputArea(modifier: Modifier, label: String, value: String, keyboardOptions: KeyboardOptions = KeyboardOptions.Default, validationProperty: ValidationProperty, onValueChange: (String) -> Unit) {
    Column(modifier = modifier) {
        Text(label, modifier = Modifier.padding(start = 16.dp, bottom = 4.dp), style = AppTypography.inputLabel)

        // Selection handles and highlighted text use the theme's secondary colour, the highlight
        // at 40% alpha. This applies only to the text content inside this provider, not to the
        // label or caption.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = MaterialTheme.colors.secondary,
                backgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.4f)
            )
        ) {
            TextInputAreaContent(value, onValueChange = onValueChange, keyboardOptions = keyboardOptions, decorationState = validationProperty)
        }

        // The underline is the only place isValid is read: peach for a valid value, orange
        // otherwise.
        Divider(
            modifier = Modifier.padding(start = 16.dp),
            color = if (validationProperty.isValid) AppColors.peach else AppColors.orange
        )

        // Valid adds nothing below the underline, while Incorrect shows the string for its own
        // errorTextResId, so each invalid case carries its own message.
        when(validationProperty) {
            ValidationProperty.Valid -> Unit
            is ValidationProperty.Incorrect -> Text(
                modifier = Modifier.padding(start = 16.dp, top = 6.dp),
                text = stringResource(id = validationProperty.errorTextResId),
                style = AppTypography.errorCaption
            )
        }
    }
}

/**
 * Puts the card preview and the three fields in a scrolling area above a fixed divider and Next
 * button. A progress overlay is added while state.loading is true.
 */
@Composable
internal fun ocrResultScreen(
    state: UploadProfileCardSettingsOcrResultViewState,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
    nameChange: (String) -> Unit,
    mailAddressChange: (String) -> Unit,
    companyNameChange: (String) -> Unit
) {
    Box {
        Scaffold(
            topBar = {
                EightTopAppBar(
                    title = stringResource(R.string.upload_profile_card_settings_ocr_result_title),
                    navigation = ToolbarNavigation(onClick = onClickBack)
                )
            }
        ) {
            Column(Modifier.padding(it)) {
                // weight(1f) gives the scrolling part all the height left after the divider and
                // button, so the button stays at the bottom while the fields scroll above it.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(color = AppColors.beige)
                            .height(210.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // In previews a static card frame is shown instead of the picked image file
                        if (LocalInspectionMode.current) {
                            Image(
                                modifier = Modifier
                                    .padding(34.dp)
                                    .aspectRatio(4f / 3f)
                                    .fillMaxWidth(),
                                painter = painterResource(id = R.drawable.img_business_card_frame_skeleton),
                                contentDescription = null
                            )
                        } else {
                            // With no front image path the 210dp beige box stays empty.
                            state.frontFilePath?.let { AutoRotateToLandscapeDorviRiaImage(it, Modifier.padding(34.dp)) { } }
                        }
                    }

                    // Fields appear in the order name, company, mail, which differs from the
                    // parameter order. Each field sends its edits to its matching lambda.
                    textInputArea(
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        label = stringResource(R.string.upload_profile_card_settings_ocr_result_label_name),
                        value = state.userName,
                        validationProperty = state.userNameValidationProperty,
                        onValueChange = nameChange
                    )
                    textInputArea(
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        label = stringResource(R.string.upload_profile_card_settings_ocr_result_label_company),
                        value = state.companyName,
                        validationProperty = state.companyNameValidationProperty,
                        onValueChange = companyNameChange
                    )
                    // Only the mail field changes keyboard options, asking for an email-type
                    // keyboard.
                    textInputArea(
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        label = stringResource(R.string.upload_profile_card_settings_ocr_result_label_mail),
                        value = state.mailAddress,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        validationProperty = state.mailAddressValidationProperty,
                        onValueChange = mailAddressChange
                    )
                }

                Divider(
                    color = AppColors.peach
                )
                // Whether Next can be pressed comes only from state.enabledNextButton. This screen
                // does not derive it from the three validation properties.
                primaryM(
                    text = stringResource(R.string.common_next),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).fillMaxWidth(),
                    enabled = state.enabledNextButton,
                    onClick = onClickNext
                )
            }
            // Composed after the Column, so while loading it is drawn over the fields and the Next
            // button.
            if (state.loading) ProgressOverlay()
        }
    }
}

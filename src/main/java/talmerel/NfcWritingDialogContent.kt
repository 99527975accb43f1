/*
 * Lays out the dialog card shown while an NFC write is in progress, using the same white rounded
 * card, 24dp inset and spacing as the success dialog. It differs in showing a plain NFC card image
 * and a Cancel button. Nothing here is stateful, and cancelling goes to the SettingStateReset
 * passed in.
 */
package talmerel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import composable.button.negativeM
import net.dorviria.R

/**
 * Modifier order matters here, since clipping before background is what rounds the white fill.
 */
@Composable
fun NfcWritingDialogContent(
    handler: SettingStateReset
) = Column(
    modifier = Modifier
        .clip(RoundedCornerShape(2.dp))
        .background(EightColors.white)
        .fillMaxWidth()
        .padding(24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Unlike the success image there is no horizontal inset, only a 20dp gap below before the
    // title; the null description hides it from accessibility readout.
    Image(
        painter = painterResource(id = R.drawable.icon_nfccard),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)
    )
    Text(
        text = stringResource(id = R.string.my_eight_card_nfc_writing_dialog_title),
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.title
    )
    // The body text keeps start alignment and ends with a 28dp gap above the Cancel button.
    Text(
        text = stringResource(id = R.string.my_eight_card_nfc_writing_dialog_description),
        modifier = Modifier.fillMaxWidth().padding(bottom = 28.dp),
        style = AppTypography.body
    )
    // Cancel is the only action here; taps go to handler.onStateReset.
    negativeM(
        text = stringResource(id = R.string.common_action_cancel),
        modifier = Modifier.fillMaxWidth(),
        false,
        onClick = handler::onStateReset
    )
}

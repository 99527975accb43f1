/*
 * Lays out a white dialog card for a completed NFC write, with 2dp rounded corners and a 24dp
 * inset. The card stacks an illustration, a centered title, body text and a full-width OK button.
 * The composable keeps no state. Its only outward effect is the button tap, which goes to the
 * SettingResetActions passed in.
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
import composable.button.primaryM
import net.dorviria.R

/**
 * Clip comes before background so the white fill takes the rounded corners, and padding comes last
 * so the 24dp inset sits inside the white area.
 */
@Composable
fun NfcWriteSuccessDialogContent(handler: SettingResetActions) = Column(
    modifier = Modifier
        .clip(RoundedCornerShape(2.dp))
        .background(EightColors.white)
        .fillMaxWidth()
        .padding(24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The two padding calls add up to 8dp on each side and 20dp below, which separates the image
    // from the title; the null description leaves it out of accessibility readout.
    Image(
        painter = painterResource(id = R.drawable.icon_nfccard_complete),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .padding(bottom = 20.dp)
    )
    Text(
        text = stringResource(id = R.string.my_eight_card_nfc_write_success_dialog_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = AppTypography.title
    )
    // Unlike the title, the body keeps the default start alignment; its 28dp bottom gap is the
    // largest and separates the text from the button.
    Text(
        text = stringResource(id = R.string.my_eight_card_nfc_write_success_dialog_body),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 28.dp),
        style = AppTypography.body
    )
    // OK is the only action here; taps go to handler.onReset.
    primaryM(
        text = stringResource(id = R.string.common_action_ok),
        modifier = Modifier.fillMaxWidth(),
        onClick = handler::onReset
    )
}

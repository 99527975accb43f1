/*
 * Draws a stateless dialog body: a 64dp icon, a centred message, a caption and a full-width OK
 * button, stacked top to bottom on a white card with 2dp rounded corners. The caller's modifier
 * sizes and places the card, and onClickOkButton is called as-is when OK is pressed.
 */
package app.onboarding.career

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import composable.button.primaryM
import net.dorviria.R

@Composable
fun SentAuthMailDialogContent(
  modifier: Modifier = Modifier,
  onClickOkButton: () -> Unit
) {
  // The background is drawn after the caller's modifier, so any padding passed in sits outside the
  // white card.
  Column(
    modifier = modifier
      .background(
        color = EightColors.white,
        shape = RoundedCornerShape(2.dp)
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    VerticalSpacer(24.dp)
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Image(
      modifier = Modifier.size(64.dp),
      painter = painterResource(id = R.drawable.icon_send),
      contentDescription = null
    )
    VerticalSpacer(20.dp)
    Text(
      modifier = Modifier
        .padding(horizontal = 8.dp)
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = AppTypography.body,
      text = stringResource(id = R.string.initial_registration_conductor_authentication_mail_sent_done)
    )
    Spacer(modifier = Modifier.height(16.dp))
    // This caption is start-aligned with 20dp side padding, unlike the centred message above it,
    // which uses 8dp.
    Text(
      modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth(),
      textAlign = TextAlign.Start,
      style = AppTypography.caption,
      text = stringResource(id = R.string.initial_registration_conductor_authentication_mail_sent_navi)
    )
    VerticalSpacer(28.dp)
    primaryM(
      modifier = Modifier
        .padding(horizontal = 24.dp)
        .fillMaxWidth(),
      text = stringResource(id = R.string.common_action_ok),
      onClick = onClickOkButton
    )
    // This is the gap below the button; from top to bottom the gaps run 24, 20, 16, 28 and 20dp.
    Spacer(modifier = Modifier.height(20.dp))
  }
}

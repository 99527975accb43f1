/*
 * Draws a vertically scrolling, centered column with a title, an illustration, a description, a
 * write button and a bulleted disclaimer list, and takes all of its text and images from
 * resources. Only the button reads state, and only the button calls into actions, so everything
 * else on the screen is fixed. The caller supplies the outer padding as the argument to invoke.
 */
package talmerel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import cytatia.touch.VerticalSpacer
import com.google.common.collect.ImmutableList
import compose.AppTypography
import composable.button.primaryM
import functional.ComposableContent3
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.talmerel.IndentAdjustedBulletedText
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelState

/**
 * The class holds no mutable fields of its own. It reads state.isWriteButtonEnabled during
 * composition, so the button follows whatever state instance this object was built with.
 */
internal class TalmeRelContent(
    private val state: TalmeRelState,
    private val actions: SettingEventListener,
) : ComposableContent3<PaddingValues> {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // innerPadding is applied before verticalScroll, so the padding stays outside the
        // scrolling area and does not scroll away with the content.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(36.dp)
            Text(
                text = stringResource(R.string.my_eight_card_title),
                style = AppTypography.title,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(28.dp)
            // With 60 dp of side padding and FillWidth, the image is scaled to the remaining width
            // and its height follows the drawable's aspect ratio. A null contentDescription marks
            // it as decorative for accessibility services.
            Image(
                modifier = Modifier
                    .padding(horizontal = 60.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.my_eight_card),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            VerticalSpacer(28.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.my_eight_card_description),
                style = AppTypography.body,
            )
            VerticalSpacer(40.dp)
            Text(
                text = stringResource(R.string.my_eight_card_write_button_assistance_text),
                style = AppTypography.caption,
            )
            Spacer(Modifier.height(14.dp))
            // The button stays disabled until state.isWriteButtonEnabled is true. Clicks go straight to
            // actions.onWriteTag.
            primaryM(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.my_eight_card_write_button),
                onClick = actions::onWriteTag,
                enabled = state.isWriteButtonEnabled,
            )
            Spacer(Modifier.height(20.dp))
            val dot = stringResource(R.string.my_eight_card_disclaimer_dot)
            // stringArrayResource returns an Array, which is copied into a Guava ImmutableList
            // before being passed on. The copy is not remembered, so it is rebuilt on every
            // recomposition.
            val texts = ImmutableList.copyOf(stringArrayResource(R.array.my_eight_card_disclaimer))
            IndentAdjustedBulletedText(
                modifier = Modifier.padding(horizontal = 16.dp),
                bulletPoint = dot,
                texts = texts,
            )
            // This leaves 90 dp of scrollable room below the last bullet.
            Spacer(Modifier.height(90.dp))
        }
    }
}

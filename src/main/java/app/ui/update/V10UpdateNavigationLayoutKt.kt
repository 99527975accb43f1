/*
 * Builds a vertically scrolling update screen with two parts. The top part holds a hero image, an
 * optional pre-headline, a headline and an optional body text. The footer holds a caller-supplied
 * indicator above a full-width primary button that calls onNextButtonClicked. The compact flag is
 * passed down to tighten the layout: it changes the image aspect ratio, the gap between image and
 * headline, the gap between indicator and button, and the footer's bottom padding.
 */
package app.ui.update

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import compose.AppTypography
import composable.button.primaryM

@Composable
fun V10UpdateScreenLayout(
    compact: Boolean,
    @DrawableRes imageRes: Int,
    preHeadline: String?,
    headlineText: String,
    headlineFontSize: TextUnit,
    bodyMessage: String?,
    buttonText: String,
    onNextButtonClicked: () -> Unit,
    spacing: Dp,
    indicator: @Composable () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        Arrangement.SpaceBetween,
        Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeroImage(imageRes = imageRes, compact = compact)
            ImageAndHeadlineBetweenSpacer(compact, spacing)
            // A null pre-headline drops both the text and its 8dp trailing spacer.
            if (preHeadline != null) {
                PreHeadlineText(preHeadline)
            }
            HeadlineText(headlineText, headlineFontSize)
            // This 20dp gap stays even when bodyMessage is null.
            Spacer(Modifier.height(20.dp))
            if (bodyMessage != null) {
                BodyMessageText(bodyMessage)
            }
        }
        FooterNavigation(
            text = buttonText,
            onClick = onNextButtonClicked,
            indicator = indicator,
            compact = compact,
        )
    }
}

@Composable
fun PreHeadlineText(text: String) {
    Text(text = text, textAlign = TextAlign.Center, style = AppTypography.preHeadline)
    Spacer(Modifier.height(8.dp))
}

@Composable
fun ImageAndHeadlineBetweenSpacer(compact: Boolean, spacing: Dp) {
    // Compact mode takes 4dp off the caller's spacing, so a spacing of 24dp becomes 20dp.
    if (compact) Spacer(Modifier.height(spacing - 4.dp)) else Spacer(Modifier.height(spacing))
}

@Composable
fun HeadlineText(text: String, fontSize: TextUnit) {
    // Copying the headline style keeps its other attributes and replaces only the font size.
    val typography = AppTypography.headline.copy(fontSize = fontSize)
    Text(text = text, textAlign = TextAlign.Center, style = typography)
}

@Composable
fun BodyMessageText(text: String) {
    // No style is given, so this text uses the default Text style.
    Text(text = text, textAlign = TextAlign.Center)
}

@Composable
fun FooterNavigation(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    indicator: @Composable () -> Unit,
    compact: Boolean,
) {
    // Compact mode cuts the bottom padding from 24dp to 16dp; the other sides stay at 20dp, 32dp
    // and 20dp.
    Column(
        modifier.padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = if (compact) 16.dp else 24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        indicator()
        // The indicator sits 16dp above the button in compact mode and 36dp otherwise.
        if (compact) Spacer(Modifier.height(16.dp)) else Spacer(Modifier.height(36.dp))
        primaryM(text, modifier.fillMaxWidth().height(40.dp)) { onClick() }
    }
}

@Composable
fun HeroImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    compact: Boolean,
) {
    val painter = painterResource(imageRes)
    Box(
        modifier = modifier.fillMaxWidth().aspectRatio(if(compact) 0.9230769f else 0.8780488f),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.Crop,
        )
    }
}

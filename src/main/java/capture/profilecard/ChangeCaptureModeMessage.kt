/*
 * Shows a small grey label with an upward triangle above its right end, faded in and out as a unit
 * by `visible`. The caller's modifier positions the whole column. The arrow and the label share
 * the same 50% grey, so they read as one callout shape.
 */
package capture.profilecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.EightColors
import net.dorviria.R

@Composable
fun ChangeCaptureModeMessage(
    modifier: Modifier = Modifier,
    visible: Boolean,
) {
    // Enter fades in over 1,000 ms, while exit uses the default fadeOut spec, so hiding is quicker
    // than showing. Content is removed from composition once the exit finishes.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 1_000)),
        exit = fadeOut(),
    ) {
        // Start alignment puts the label at the left edge. The arrow overrides this with its own
        // End alignment, so it sits over the label's right end when the label is the widest child.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is applied before width and height, so the canvas draws in a 12×6 dp
            // area that is kept 10 dp in from the column's right edge. Without the padding, the
            // tip would sit right at the label's corner.
            Canvas(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .width(12.dp)
                    .height(6.dp),
                onDraw = {
                    drawPath(
                        path = Path().apply {
                            // Tip at top centre, base along the bottom: for 12×6 dp the points are
                            // (6,0), (0,6), (12,6).
                            moveTo(size.width / 2f, 0f)
                            lineTo(0f, size.height)
                            lineTo(size.width, size.height)
                        },
                        color = EightColors.gray.copy(alpha = 0.5f)
                    )
                }
            )
            // The background comes before the padding, so the grey rounded box covers the 12/8 dp
            // inset around the text and not just the glyphs.
            Text(
                modifier = Modifier
                    .background(
                        color = EightColors.gray.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(2.dp)
                    )
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
                text = stringResource(id = R.string.v8_activity_smart_capture_capturing_change_mode),
                color = EightColors.white,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }
    }
}

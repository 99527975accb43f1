/*
 * Draws one clickable event card: a 4 dp gradient strip on the left and, beside it, a column with
 * a status row, the title on a single line and a date range, plus a check-in image in the
 * lower-right corner when the user has entered. The row's intrinsic minimum height lets the strip
 * stretch to match the column. The date text comes from Calendar copies of startAt and endAt: a
 * single day when isSameDay holds, otherwise a period string built from both ends.
 */
package cytatia.touch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.util4.formatMonthDay
import app.util4.formatYearMonthDay
import app.util4.isSameDay
import compose.AppTypography
import net.dorviria.R
import java.util.Calendar
import java.util.Date

/**
 * entered picks both the status label and whether the check-in image appears; onClick fires on a
 * tap anywhere on the card, because clickable sits on the outer Row.
 */
@Composable
fun EventBanner(
    modifier: Modifier,
    entered: Boolean,
    eventTitle: String,
    startAt: Date,
    endAt: Date,
    onClick: () -> Unit
) {
    // Order matters: clip comes before clickable and background, so the ripple and white fill stay
    // inside the 4 dp rounded corners; IntrinsicSize.Min sizes the row to its content so the
    // strip's fillMaxHeight gets a bounded height.
    Row(
        modifier = modifier
            .height(intrinsicSize = IntrinsicSize.Min)
            .clip(RoundedCornerShape(2 * 2.dp))
            .clickable(onClick = onClick)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start
    ) {
        // グラデーション背景
        EventBannerLeftBackground(
            Modifier
                .width(4.dp)
                .fillMaxHeight()
        )

        // weight(1f) gives the Box all width left after the 4 dp strip; the Box stacks the text
        // column and the optional check-in image.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Insets work out to 16 dp on both sides, 10 dp on top and 18 dp at the bottom.
            Column(
                modifier = Modifier.padding(
                    start = 8.dp * 2,
                    top = 8.dp + 2.dp,
                    end = 8.dp * 2,
                    bottom = 8.dp * 2 + 2.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The flag icon gets a 16 dp square with ContentScale.None, so the drawable
                    // keeps its own size instead of being scaled to fit.
                    Image(
                        painter = painterResource(id = R.drawable.icon_flag),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 4.dp)
                            .size(2 * 8.dp),
                        contentScale = ContentScale.None
                    )
                    Text(
                        text = stringResource(if (entered) R.string.event_registration_attending_event else R.string.event_registration_scheduled_event),
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        style = AppTypography.eventLabel
                    )
                }

                // Gap of 8 dp between the status row and the title.
                VerticalSpacer(2 * 4.dp, Modifier)

                Text(
                    text = eventTitle,
                    style = AppTypography.eventTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(
                    modifier = Modifier.height(2.dp)
                )

                val context = LocalContext.current

                // Both calendars use the device's default time zone, so whether the two dates fall
                // on the same day depends on that zone.
                val startCal = Calendar.getInstance().also { it.setTime(startAt) }
                val endCal = Calendar.getInstance().also { it.setTime(endAt) }

                // Example: start and end on the same calendar day give one month-day string; a
                // start in one year and an end in the next pass two year-month-day strings into
                // common_date_format_period.
                val dateString = if (startCal.isSameDay(endCal)) {
                    startAt.formatMonthDay(context)
                } else {
                    val startCalLoc = Calendar.getInstance().also { it.setTime(startAt) }
                    val endCalLoc = Calendar.getInstance().also { it.setTime(endAt) }

                    // In the same year the end date is formatted with its year; otherwise both
                    // ends include their year.
                    if (startCalLoc.get(Calendar.YEAR) == endCalLoc.get(Calendar.YEAR)) {
                        context.getString(
                            R.string.common_date_format_period,
                            startAt.formatMonthDay(context),
                            endAt.formatYearMonthDay(context),
                        )
                    } else {
                        context.getString(
                            R.string.common_date_format_period,
                            startAt.formatYearMonthDay(context),
                            endAt.formatYearMonthDay(context)
                        )
                    }
                }

                Text(
                    text = dateString,
                    style = AppTypography.eventPeriod,
                )
            }

            // Declared after the Column, so the image is drawn over it at the bottom-right, 4 dp
            // in from both edges.
            if (entered) {
                Image(
                    painter = painterResource(id = R.drawable.checkin_img),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 4.dp, bottom = 4.dp),
                    contentScale = ContentScale.None,
                )
            }
        }
    }
}

/**
 * Fills whatever bounds the modifier gives with a five-color linear gradient; with no start or end
 * offsets, Brush.linearGradient runs from the top-left corner toward the bottom-right.
 */
@Composable
fun EventBannerLeftBackground(modifier: Modifier) {
    Box(
        modifier = modifier.background(
            Brush.linearGradient(
                listOf(
                    Color(0xFFFFA800),
                    Color(0xFFAE3EC1),
                    Color(0xFF1B16FF),
                    Color(0xFF0075FF),
                    Color(0xFF00FFE0)
                )
            )
        )
    )
}

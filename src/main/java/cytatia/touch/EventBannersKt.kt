/*
 * Shows the scheduled events as a horizontally swipeable pager with one EventBanner per event,
 * mapping each event's fields onto the banner and forwarding a tap with the tapped event.
 */
package cytatia.touch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eventdialog.ScheduledEvent

@Composable
fun EventBanners(
    modifier: Modifier,
    events: List<ScheduledEvent>,
    onClickItem: (ScheduledEvent) -> Unit,
) {
    // The pager reads the count lambda, so a new events list changes the page count; an empty list
    // yields no pages.
    val pagerState = rememberPagerState(pageCount = { events.count() })

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 4.5.dp * 8),
        pageSpacing = 1.5.dp * 8,
    ) { page ->
        val item = events[page]

        EventBanner(
            modifier = Modifier,
            entered = item.entered,
            eventTitle = item.name,
            startAt = item.startAt,
            endAt = item.endAt,
            onClick = { onClickItem(item) },
        )
    }
}

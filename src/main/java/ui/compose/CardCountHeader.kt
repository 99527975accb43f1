package ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import compose.AppTypography
import net.dorviria.R

/**
 * The card list's count line, worded by the locale's plural rule for cardCount, as the my-page card count row is.
 */
@Composable
fun CardCountHeader(cardCount: Int, modifier: Modifier = Modifier) {
    Text(
        text = pluralStringResource(R.plurals.people_details_card_list_count_message, cardCount, cardCount),
        style = AppTypography.countStyle,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

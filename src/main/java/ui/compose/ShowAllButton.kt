/*
 * A clickable text used as a list footer; collapse picks its label, and the caller owns both the
 * collapsed state and what a click does.
 */
package ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppTypography
import net.dorviria.R

/**
 * The list footer's toggle: "show all" while the list is collapsed, "close" once it shows everything.
 */
@Composable
fun ShowAllButton(modifier: Modifier = Modifier, onClick: () -> Unit, collapse: Boolean) {
    // Clickable comes before padding, so the 12 dp vertical padding is part of the tap area;
    // wrapContentWidth then centres the text within the width it is given.
    Text(
        text = stringResource(if (collapse) R.string.common_show_all else R.string.common_action_close),
        style = AppTypography.textButton,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp)
            .wrapContentWidth(Alignment.CenterHorizontally)
    )
}

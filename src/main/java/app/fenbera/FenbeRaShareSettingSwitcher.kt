/*
 * Compose row with a share message pluralized by imageCount and a Switch at its end. The caller
 * fully controls the switch through checked and onCheckedChange, and the composable holds no
 * state, so a toggle shows only after the caller passes a new checked value.
 */
package app.fenbera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTypography
import net.dorviria.R

@Composable
fun ShareSettingSwitcher(
    modifier: Modifier,
    imageCount: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // heightIn keeps the row at least 48dp tall even when its content is shorter.
    Row(
        modifier = modifier
            .background(AppColors.white)
            .heightIn(min = 48.dp)
            .padding(start = 20.dp, end = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The plural form is chosen by imageCount, for example the "one" form for 1 where the
        // language has it. weight(1f) lets the text fill the width the spacer and switch leave.
        Text(
            pluralStringResource(
                id = R.plurals.scanned_card_list_share_text,
                count = imageCount
            ),
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f),
            style = AppTypography.bodyStyle
        )
        Spacer(Modifier.width(16.dp))

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            Modifier
        )
    }
}

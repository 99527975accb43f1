/*
 * Draws a white dialog card with a subject line and two full-width tappable rows: delete account
 * in orange, then contact support in blue. DuplicateAccountDialogScreen only lays out the content
 * and passes each tap to one of the two callbacks it receives. SelectableItem renders each row as
 * a transparent TextButton whose label fills the row width.
 */
package app.lambda

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTypography
import net.dorviria.R

@Composable
fun DuplicateAccountDialogScreen(
    onDeleteAccountClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
) {
    // The outer Box spans the full width less 16dp on each side, and it pins the card to the top
    // start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = AppColors.white,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.fragment_duplicate_account_dialog_subject),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    style = AppTypography.subjectStyle,
                )
                // The delete row comes before the support row, so it is the first choice shown
                // under the subject.
                SelectableItem(
                    modifier = Modifier.fillMaxWidth(),
                    textResId = R.string.fragment_duplicate_account_delete_account,
                    color = AppColors.orange,
                    onClick = onDeleteAccountClicked,
                )
                SelectableItem(
                    modifier = Modifier.fillMaxWidth(),
                    textResId = R.string.fragment_duplicate_account_contact_support,
                    color = AppColors.blue,
                    onClick = onContactSupportClicked,
                )
            }
        }
    }
}

/**
 * One tappable row. The caller's modifier sets the width, and the row adds a 48dp minimum height
 * so each choice is at least that tall.
 */
@Composable
fun SelectableItem(
    modifier: Modifier,
    @StringRes textResId: Int,
    color: Color,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 12.dp,
        ),
    ) {
        // The label fills the row, so it lines up at the start of the row instead of being centred
        // inside the button.
        Text(
            text = stringResource(textResId),
            modifier = Modifier.fillMaxWidth(),
            color = color,
            style = AppTypography.itemStyle,
        )
    }
}

/*
 * Renders a Compose screen that asks which account to use, shows the current card count and offers
 * two full-width buttons. The screen holds no state of its own. The toolbar navigation calls
 * onClick, the primary button calls onUseCurrentAccount and the flat button calls
 * onUsePreviousAccount, so the caller decides what each choice does.
 */
package app.accountselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import composable.button.flatL
import composable.button.primaryL
import compose.AppTypography
import net.dorviria.R

@Composable
internal fun AccountSelectScreen(
    currentCardCount: Int,
    onUseCurrentAccount: () -> Unit,
    onUsePreviousAccount: () -> Unit,
    onClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            EightTopAppBar(
                title = stringResource(R.string.activity_account_select_title),
                navigation = ToolbarNavigation(onClick),
            )
        },
    ) {
        // The Scaffold content padding `it` is applied first so the column clears the top bar, and
        // then the 16dp horizontal and 24dp top insets are added inside it.
        Column(
            modifier = androidx.compose.ui.Modifier.padding(it)
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.activity_account_select_question),
                style = AppTypography.questionStyle,
            )
            // currentCardCount is passed as the format argument of the string resource, so a count
            // of 3 is formatted into the displayed text as 3.
            Text(
                text = stringResource(
                    R.string.activity_account_select_current_card_count,
                    currentCardCount,
                ),
                style = AppTypography.countStyle,
                modifier = androidx.compose.ui.Modifier.padding(top = 20.dp),
            )
            primaryL(
                text = stringResource(R.string.activity_account_select_use_current_account_button),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(top = 32.dp),
                onClick = onUseCurrentAccount,
            )
            // Unlike the primary button above, these arguments are passed by position, so
            // reordering flatL's parameters would change which value lands in which slot.
            flatL(
                stringResource(R.string.activity_account_select_use_previous_account_button),
                androidx.compose.ui.Modifier.fillMaxWidth().padding(top = 12.dp),
                false,
                onUsePreviousAccount,
            )
        }
    }
}

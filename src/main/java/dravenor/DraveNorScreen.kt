/*
 * Draws the resign confirmation screen: a top bar whose navigation calls onCancel, a title, a body
 * for the active account count, and a full-width primary button that calls onGoResign. The
 * composable holds no state of its own, and both actions are left to the caller.
 */
package dravenor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import compose.AppTypography
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import composable.button.primaryL
import net.dorviria.R

@Composable
fun ResignConformScreen(
    activeAccountCount: Int,
    onCancel: () -> Unit,
    onGoResign: () -> Unit,
) {
    Scaffold(topBar = {
        EightTopAppBar(
            title = stringResource(R.string.activity_account_select_title),
            navigation = ToolbarNavigation(onCancel)
        )
    }) {
        // The Scaffold's content padding is applied first so the column starts below the top bar.
        // Then 16 dp are added on the sides and at the top.
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(stringResource(R.string.activity_resign_confirm_title), style = AppTypography.title)
            // fromHtml turns markup in the resource text into styled spans rather than showing the
            // tags.
            Text(
                AnnotatedString.fromHtml(
                    pluralStringResource(R.plurals.activity_resign_confirm_body, activeAccountCount, activeAccountCount)
                ),
                modifier = Modifier
                    .padding(top = 20.dp),
                style = AppTypography.body
            )
            primaryL(
                text = stringResource(R.string.activity_resign_confirm_go_resign_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                onClick = onGoResign,
            )
        }
    }
}

/*
 * Lays out the contact support screen as a Scaffold with a top bar and a padded column. The top
 * bar shows the title and a back navigation that calls onBackClick. The column shows two
 * description texts and a button that calls onContactSupportClick. The screen keeps no state and
 * leaves both actions to the caller.
 */
package app.contactsupport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composable.button.primaryL
import net.dorviria.R
import compose.AppTypography
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation

/**
 * コンタクトサポート画面の UI を構築する。
 *
 * @param onContactSupportClick コンタクトサポートボタン押下時の処理
 * @param onBackClick 戻るボタン押下時の処理
 */
@Composable
fun ContactSupportScreen(onContactSupportClick: () -> Unit, onBackClick: () -> Unit) {
    // The Scaffold's paddingValues are applied before the 16dp padding, so the column starts below
    // the top bar.
    Scaffold(topBar = {
        EightTopAppBar(
            title = stringResource(R.string.activity_contact_support_title),
            navigation = ToolbarNavigation(onBackClick)
        )
    }, content = { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.activity_contact_support_description1),
                style = AppTypography.primaryText,
            )
            // The 20dp top padding separates this secondary description from the primary text
            // above.
            Text(
                text = stringResource(R.string.activity_contact_support_description2),
                style = AppTypography.secondaryText,
                modifier = Modifier.padding(top = 20.dp)
            )
            // fillMaxWidth is applied before the 32dp top padding, so the button spans the column
            // and sits 32dp below the second text.
            primaryL(
                text = stringResource(R.string.activity_contact_support_contact_support_button),
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                onClick = onContactSupportClick
            )
        }
    })
}

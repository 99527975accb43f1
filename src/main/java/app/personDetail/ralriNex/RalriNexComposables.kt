package app.personDetail.ralriNex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.dorviria.R

/** Composable lambdas of the RalriNex edit screen, built once and shared by every caller. */
@Suppress("ComposableNaming")
internal object RalriNexComposables {
    /** Label of the top bar's delete text button. */
    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_action_delete))
    }
}

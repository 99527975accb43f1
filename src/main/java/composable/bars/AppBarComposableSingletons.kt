/*
 * Holds composable lambdas for top app bar content: empty row slots, a blue back icon, two styled
 * text actions placed in text buttons, and three sample EightTopAppBar calls with a long title, a
 * title with no-op navigation, or navigation plus actions. Keeping them as object fields means
 * each lambda is created once and every caller shares that instance.
 */
package composable.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import net.dorviria.R
import compose.AppTypography
import compose.EightColors

@Suppress("ComposableNaming")
internal object AppBarComposableSingletons {
    val emptyRowContentLambda: @Composable RowScope.() -> Unit = { /** empty */ }
    /**
     * A second, separate instance identical to the one above.
     */
    val emptyRowContentLambda2: @Composable RowScope.() -> Unit = { /** empty */ }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.icon_android_arrow_left_blue),
            "Back",
            tint = EightColors.blue,
        )
    }

    val longTitleLambda: @Composable () -> Unit = {
        EightTopAppBar(
            title = "長い長い長い長い長い長い長い長い長い長い長い長いタイトル",
        )
    }

    val titleWithClickLambda: @Composable () -> Unit = {
        EightTopAppBar(
            title = "Title",
            navigation = ToolbarNavigation { },
        )
    }

    val action1Lambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Action1",
            style = AppTypography.textButton,
        )
    }

    val action2Lambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Action2",
            style = AppTypography.textButton,
        )
    }

    /**
     * Both buttons have empty click handlers; their content reuses the action lambdas, so editing
     * those texts changes these buttons.
     */
    val actionButtonsLambda: @Composable RowScope.() -> Unit = {
        TextButton(
            {},
            content = action1Lambda
        )
        TextButton(
            {},
            content = action2Lambda)
    }

    /**
     * Its actions slot is actionButtonsLambda, so changes to the buttons also show in this bar.
     */
    val titleWithNavLambda: @Composable () -> Unit = {
        EightTopAppBar(
            title = "長い長い長い長いタイトル",
            navigation = ToolbarNavigation { },
            actions = actionButtonsLambda
        )
    }

}

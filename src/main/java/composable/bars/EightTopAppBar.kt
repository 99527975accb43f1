/*
 * Wraps Material's TopAppBar in two overloads. The string overload draws the title on a single
 * ellipsized line in the app's top-bar style, then hands off to the slot overload. The slot
 * overload adds a back icon button only when a ToolbarNavigation is supplied.
 */
package composable.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import compose.AppTypography

@Composable
fun EightTopAppBar(
    modifier: Modifier,
    title: @Composable () -> Unit,
    navigation: ToolbarNavigation?,
    actions: @Composable RowScope.() -> Unit
) {
    TopAppBar(
        modifier = modifier,
        title = title,
        navigationIcon = if (navigation != null) {
            {
                IconButton(
                    onClick = navigation.onClick,
                    content = AppBarComposableSingletons.backIconLambda
                )
            }
        } else null,
        actions = actions
    )
}

@Composable
fun EightTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    navigation: ToolbarNavigation? = null,
    actions: @Composable (RowScope.() -> Unit) = AppBarComposableSingletons.emptyRowContentLambda
) {
    EightTopAppBar(
        modifier = modifier,
        title = {
            Text(
                text = title,
                style = AppTypography.topAppBarTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        navigation = navigation,
        actions = actions
    )
}

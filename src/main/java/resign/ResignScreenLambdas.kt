/*
 * Keeps composable lambdas in private fields and exposes them through getters, so callers reuse
 * the same instances. One supplies the title bar used as ResignForm's top bar.
 */
package resign

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.bars.EightTopAppBar
import net.dorviria.R

object ResignScreenLambdas {

    val resignTitleLambda: @Composable () -> Unit
        get() = resignTitleLambda0

    val resignScreenLambda: @Composable () -> Unit
        get() = resignScreenLambda0

    private val resignTitleLambda0 = @Composable {
        EightTopAppBar(
            title = stringResource(R.string.activity_resign_title),
        )
    }

    /**
     * Renders the form with empty callbacks, so its buttons and link do nothing.
     */
    private val resignScreenLambda0 = @Composable {
        val resignScreenCallbacks = ResignScreenCallbacks(
            onClickBack = {},
            onClickResign = {},
            onClickHelp = {},
        )

        ResignForm(
            callbacks = resignScreenCallbacks
        )
    }
}

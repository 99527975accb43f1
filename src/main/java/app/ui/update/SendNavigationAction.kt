package app.ui.update

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationViewModel

/** The coroutine body that sends one navigation action to the view model's events. */
class SendNavigationAction(
    private val viewModel: V10UpdateNavigationViewModel,
    private val action: UpdateNavigationAction,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitEvent(action)
    }
}

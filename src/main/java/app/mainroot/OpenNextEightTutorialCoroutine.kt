/*
 * Invoking runs the state holder's complete-tutorial use case once, and the coroutine scope
 * argument is unused.
 */
package app.mainroot

import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.main.ui.main.root.OnBoardingActionsStateHolder

class OpenNextEightTutorialCoroutine(
    private val subViewModel: OnBoardingActionsStateHolder,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        subViewModel.completeEightTutorialUseCase.execute()
    }
}

/*
 * Invoking sets the main view model's job-change-intention dialog state to the given value,
 * runCatching discards any exception, and the scope argument is unused.
 */
package app.mainroot

import hometab.ShowState
import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.main.ui.main.root.MainViewModel

class UpdateJobChangeIntentionDialogStateCoroutine(
    private val model: MainViewModel,
    private val intention: ShowState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        runCatching {
            model
                .updateJobChangeIntentionDialogStateUseCase
                .setDialogState(intention)
        }
    }
}

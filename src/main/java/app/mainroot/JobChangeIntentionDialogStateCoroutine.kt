/*
 * Returns the first value of the job change intention dialog state store's stream, suspending
 * until one arrives.
 */
package app.mainroot

import kotlinx.coroutines.flow.first
import net.dorviria.component.main.ui.main.root.MainViewModel

class JobChangeIntentionDialogStateCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() = viewModel.jobChangeIntentionDialogStateStore.stream.first()
}

/*
 * Saves, through the sub view model's use case, the date the store review prompt was displayed.
 */
package app.mainroot

import net.dorviria.component.main.ui.main.root.AppReviewDialogSubViewModel

class AppReviewDialogDisplayedCoroutine(private val viewModel: AppReviewDialogSubViewModel) {
    suspend operator fun invoke() {
        viewModel.saveStoreReviewPromptDisplayedDateUseCase.saveStoreReviewPromptDisplayedDate()
    }
}

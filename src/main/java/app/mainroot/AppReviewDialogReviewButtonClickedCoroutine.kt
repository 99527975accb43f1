/*
 * Emits ReviewButtonClicked into the sub view model's events and returns what emit returns.
 */
package app.mainroot

import net.dorviria.component.main.ui.main.root.AppReviewDialogSubViewModel

class AppReviewDialogReviewButtonClickedCoroutine(private val viewModel: AppReviewDialogSubViewModel) {
    suspend operator fun invoke() = viewModel.events.emit(AppReviewDialogEvent.ReviewButtonClicked)
}

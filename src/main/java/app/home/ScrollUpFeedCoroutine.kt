/*
 * Emits FeedScrollEvent into the view model's mutableEvents when invoked, suspending for as long
 * as emit does.
 */
package app.home

import net.dorviria.component.main.ui.main.home.FeedViewModel

class ScrollUpFeedCoroutine(
    val viewModel: FeedViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(FeedScrollEvent)
    }
}

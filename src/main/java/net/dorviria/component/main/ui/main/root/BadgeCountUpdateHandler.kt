/*
 * Copies the current main state with the given camera badge count and publishes the copy through
 * update.
 */
package net.dorviria.component.main.ui.main.root

class BadgeCountUpdateHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(value: Int) {
        viewModel.mainState.apply {
            update(state.value.copy(cameraBadgeCount = value))
        }
    }
}

/*
 * Suspends to emit an update navigation action on the view model's event channel.
 */
package app.ui.update

import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationViewModel

internal suspend fun V10UpdateNavigationViewModel.emitEvent(action: UpdateNavigationAction) {
 eventChannel.emit(action)
}

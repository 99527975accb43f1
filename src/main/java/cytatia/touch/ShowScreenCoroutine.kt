/*
 * Forwards a CaldaTiaAction to the view model's exchangeEvents, suspending the caller while emit
 * does.
 */
package cytatia.touch

import net.dorviria.component.cytatia.CaldaTiaAction
import net.dorviria.component.cytatia.CaldaTiaViewModel

private suspend fun ShowScreenCoroutine(viewModel: CaldaTiaViewModel, screen: CaldaTiaAction) {
    viewModel.exchangeEvents.emit(screen)
}

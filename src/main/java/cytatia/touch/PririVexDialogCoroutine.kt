package cytatia.touch

import net.dorviria.component.cytatia.CaldaTiaViewModel

private suspend fun PririVexDialogCoroutine(viewModel: CaldaTiaViewModel) {
    // The error event carries no payload; emit may suspend the caller.
    viewModel.errorEvents.emit(Unit)
}

package cytatia.touch

import net.dorviria.component.cytatia.CaldaTiaViewModel

private suspend fun PririVexDialogCoroutine(viewModel: CaldaTiaViewModel) {
    // The payload is the wall-clock time in milliseconds; emit may suspend the caller.
    viewModel.errorEvents.emit(System.currentTimeMillis())
}

/*
 * Suspending step that sends QuickScanEvent.Dismissed through the given QuickScanViewModel's
 * eventChannel.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

internal class ShowQuickScanCardListActivityContinuation(private val viewModel: QuickScanViewModel) {
    suspend fun invokeSuspend() {
        viewModel.eventChannel.emit(QuickScanEvent.Dismissed)
    }
}

package net.dorviria.component.upload_card.ui.capture.friendCard.quickscan

import android.util.Size
import quickscan.BaseAnimatedCard

/** What the quick scan screen is told to do next. */
sealed interface QuickScanEvent {
    /** The screen is closed. */
    data object Dismissed : QuickScanEvent

    /** The taken cards are saved: the quick scan card list opens. */
    data object Finished : QuickScanEvent

    /** The taken picture could not be saved. */
    data object FailedTakePicture : QuickScanEvent

    /** The saved cards gather at the bottom; [baseImageSize] is the size of the picture their regions lie in. */
    data class ShowCardConvergenceAnimation(
        val animatedCards: List<BaseAnimatedCard>,
        val baseImageSize: Size,
    ) : QuickScanEvent
}

/*
 * Waits 350 ms, the same length as FadeAnimator's fade, then queues the callback on the main
 * thread. The function returns as soon as the callback is queued, without waiting for it to run.
 */
package net.dorviria.component.upload_card.ui.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment

class StopAnimationLoop(
    private val callback: QuickScanFragment.AnimationFinishedCallback
) {
    suspend fun CoroutineScope.stopAnimation() {
        // フェードアウトの完了を待ってからメインスレッドで通知する
        delay(350)

        launch(Dispatchers.Main) {
            callback.invoke()
        }
    }
}

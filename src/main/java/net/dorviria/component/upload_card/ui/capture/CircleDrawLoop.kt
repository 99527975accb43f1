/*
 * Redraws the view at about 60 fps. Each pass starts the frame delay on Dispatchers.Default, draws
 * if the view is visible, then waits for the delay. A pass therefore lasts the longer of the draw
 * time and the interval.
 */
package net.dorviria.component.upload_card.ui.capture

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CircleDrawLoop(
    private val view: RegionDisplayView
) {
    private val frameIntervalMs: Float = 1000f / 60f

    suspend fun CoroutineScope.fpsLimitedLoop() {
        while (isActive) { // スコープがアクティブな間ループを続ける
            // 1フレーム分の待機を描画と並行して行う
            val nextFrameDeferred = async(Dispatchers.Default) {
                // toLong() truncates 1000/60 ≈ 16.67 to 16 ms.
                delay(frameIntervalMs.toLong())
            }

            if (view.visibility == View.VISIBLE) {
                view.draw()
            }
            nextFrameDeferred.join()
        }
    }
}

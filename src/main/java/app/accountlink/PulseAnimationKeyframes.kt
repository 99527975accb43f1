/*
 * Supplies a keyframes block for a Float animation that switches between 1 and 0 each half second.
 */
package app.accountlink

import androidx.compose.animation.core.KeyframesSpec

class PulseAnimationKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        config.apply {
            // 1秒間の持続時間を設定
            durationMillis = 1000
            // 0ms〜499ms: 1f
            1f at 0
            // Holding 1 until 499 ms and then starting 0 at 500 ms gives a hard step instead of a
            // gradual fade.
            1f at 499
            // 500ms〜999ms: 0f
            0f at 500
            0f at 999
        }
    }
}

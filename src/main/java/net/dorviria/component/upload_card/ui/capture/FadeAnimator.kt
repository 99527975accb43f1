/*
 * Moves the shared circle from its starting bounds toward the region's center over 350 ms, in 16
 * ms steps driven by tick(). At the same time it grows the circle to region.scaledMaxSide and
 * lowers its alpha. The circle changes only while its frames are still running, which
 * LoadingAnimator leaves them doing. A -1 from AlphaConverter ends the fade through stop(), after
 * which isStopped() reports true.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Canvas
import android.graphics.Point
import android.view.animation.AccelerateDecelerateInterpolator
import app.base.AlphaConverter
import app.view.ext.pointToRect
import java.util.concurrent.atomic.AtomicInteger

class FadeAnimator(
    private val drawable: AnimationDrawableWrapper,
    private val region: DetectedCardRegion
) : CardOverlayRenderer {

    private val interpolator = AccelerateDecelerateInterpolator()
    private val duration = 350
    private val frameMillis = 16 // ~60 FPS = 16ms/Frame

    /**
     * These are captured once at construction, from the bounds CaptureCircleAnimator set.
     */
    private val center = Point(drawable.getBounds2().centerX(), drawable.getBounds2().centerY())
    private val width = drawable.getBounds2().width()

    /**
     * Counts down the remaining time, starting at the full duration.
     */
    private val elapsed = AtomicInteger(duration)

    override fun updateRegion(newRegion: DetectedCardRegion) {
        // do nothing. just continue the current animation.
    }

    override fun tick() {
        // getAndAdd returns the value before subtracting. The first tick uses 350, which gives
        // progress 0, and the second uses 334, which gives 16/350 ≈ 0.046.
        val elapsed = this.elapsed.getAndAdd(-frameMillis)
        val progress = (duration - elapsed) / duration.toFloat()
        val interp = interpolator.getInterpolation(progress)

        val point = Point()
        // At interp 0 the point is the start center, and at 1 it is region.center. region stays
        // the instance given at construction, because updateRegion does not replace it.
        point.x = center.x + ((region.center.x - center.x) * interp).toInt()
        point.y = center.y + ((region.center.y - center.y) * interp).toInt()
        val maxSide = region.scaledMaxSide
        val bounds = point.pointToRect(width + ((maxSide - width) * interp).toInt())

        // Alpha runs one frame ahead of progress. On the first tick it is (350 − 16) / 350 × 255 ≈
        // 243. The value fed in first turns negative on the tick where elapsed is 14.
        val alpha = AlphaConverter.toAlpha((elapsed - frameMillis) * 1f / duration * 255)
        if (alpha == -1) {
            stop()
            return
        }

        synchronized(drawable) {
            drawable.drawable.takeIf { it.isRunning }?.run {
                this@FadeAnimator.drawable.setBounds(bounds)
                this@FadeAnimator.drawable.setAlpha(alpha)
                this@FadeAnimator.drawable.run()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        synchronized(drawable) {
            drawable.drawable.takeIf { it.isRunning }?.run {
                drawable.draw(canvas)
            }
        }
    }

    override fun isStopped(): Boolean = synchronized(drawable) {
        !drawable.drawable.isRunning
    }

    override fun stop() {
        synchronized(drawable) {
            drawable.drawable.takeIf { it.isRunning }?.run {
                drawable.setAlpha(0) // 完全に透明にする
                drawable.stop()
                drawable.drawable.unscheduleSelf(EmptyRunnable())
            }
        }
    }
}

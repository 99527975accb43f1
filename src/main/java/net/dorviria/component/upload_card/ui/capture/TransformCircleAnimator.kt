/*
 * Plays the plus-to-circle frames once, in bounds built around the region's center when it is
 * constructed. A GlobalScope timer stops the frames after a set length, and isStopped() then turns
 * true, which makes StateMachine move on to LOADING. After that point tick() and draw() do
 * nothing.
 */
package net.dorviria.component.upload_card.ui.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import app.view.ext.pointToRect
import app.util4.DimensionUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.dorviria.R

class TransformCircleAnimator(context: Context, region: DetectedCardRegion) : CardOverlayRenderer {
    private val drawable: AnimationDrawable =
        ContextCompat.getDrawable(context, R.drawable.transform_plus_to_circle_anim) as AnimationDrawable

    init {
        drawable.setBounds(region.center.pointToRect(DimensionUtils.dpToPx(context, 64)))
        synchronized(drawable) {
            drawable.start()
        }
        // The length uses a fixed 16 ms per frame, not the durations stored in the drawable. For
        // example, 20 frames give 320 ms.
        val durationMillis = 16 * drawable.numberOfFrames // ~60 FPS = 16ms/Frame
        // This coroutine runs on GlobalScope's default dispatcher, so stop() can run at the same
        // time as tick() or draw() on another thread. The synchronized blocks on drawable keep
        // those calls from overlapping.
        GlobalScope.launch {
            delay(durationMillis.toLong())
            stop()
        }
    }

    override fun updateRegion(newRegion: DetectedCardRegion) {
        // do nothing.
    }

    override fun tick() {
        synchronized(drawable) {
            // The frames advance only while they run, so nothing happens after stop().
            drawable.takeIf { it.isRunning }?.run {
                drawable.run()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        synchronized(drawable) {
            drawable.takeIf { it.isRunning }?.run {
                drawable.draw(canvas)
            }
        }
    }

    override fun isStopped(): Boolean = synchronized(drawable) {
        !drawable.isRunning
    }

    override fun stop() {
        synchronized(drawable) {
            drawable.takeIf { it.isRunning }?.run {
                drawable.stop()
                drawable.unscheduleSelf(EmptyRunnable())
            }
        }
    }

}

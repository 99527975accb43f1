/*
 * Forwards drawing, bounds, alpha and playback calls to one AnimationDrawable, so it can be used
 * where a Runnable or Animatable is expected.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable

class AnimationDrawableWrapper : Runnable, Animatable {
    /**
     * Must be assigned before any member is called; otherwise the lateinit access throws.
     */
    lateinit var drawable: AnimationDrawable

    fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    fun getBounds2(): Rect {
        return drawable.getBounds()
    }

    fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    fun setBounds(rect: Rect) {
        drawable.bounds = rect
    }

    override fun isRunning(): Boolean = drawable.isRunning

    override fun run() {
        drawable.run()
    }

    override fun start() {
        drawable.start()
    }

    override fun stop() {
        drawable.stop()
    }
}

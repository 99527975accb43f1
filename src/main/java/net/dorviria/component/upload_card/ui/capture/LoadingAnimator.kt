/*
 * Starts the shared circle frames when it is built, then advances and draws them for as long as
 * they run. Its stopped state comes only from the active flag. stop() leaves the frames running,
 * and FadeAnimator needs them running to go on updating.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Canvas
import java.util.concurrent.atomic.AtomicBoolean

class LoadingAnimator(val drawable: AnimationDrawableWrapper) : CardOverlayRenderer {

    /**
     * Once this is false, StateMachine moves to FADE on its next tick.
     */
    private val active = AtomicBoolean(true)

    init {
        synchronized (drawable) {
            drawable.start()
        }
    }

    override fun updateRegion(newRegion: DetectedCardRegion) {
        // do nothing.
    }

    override fun tick() {
        synchronized(drawable) {
            drawable.drawable.takeIf { it.isRunning }?.run {
                drawable.run()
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

    override fun isStopped(): Boolean {
        return !active.get()
    }

    override fun stop() {
        active.set(false)
    }
}

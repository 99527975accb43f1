/*
 * Tracks the current enum state and a map from each state to its renderer, and forwards every
 * renderer call to the current one. tick() advances to the next ordinal once the current renderer
 * reports itself stopped, then stops the previous renderer.
 */
package net.dorviria.component.upload_card.ui.capture

import android.graphics.Canvas
import java.util.concurrent.atomic.AtomicReference

class StateMachine<E : Enum<E>>(clazz: Class<E>) : CardOverlayRenderer {
    val current = AtomicReference<E?>()
    /**
     * enumConstants come in declaration order, which lets the next state be found by ordinal.
     */
    val states = clazz.enumConstants.copyOf()
    var stateDrawables: Map<E, CardOverlayRenderer>? = null

    override fun updateRegion(newRegion: DetectedCardRegion) {
        currentDrawable()?.updateRegion(newRegion)
    }

    override fun tick() {
        currentDrawable()?.tick()
        // The check runs after the tick, so a renderer that stops during its own tick, as
        // FadeAnimator does, is caught on that same tick.
        if (currentDrawable()?.isStopped() == true) {
            current.get()?.run {
                val nextState: E? = states.firstOrNull { it.ordinal == this.ordinal + 1 }
                // In the last state there is no next state, so the method returns and current
                // stays set. isStopped() therefore stays false until stop() is called.
                val before = nextState?.let { current.getAndSet(it) } ?: return
                drawableFor(before)?.stop()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        currentDrawable()?.draw(canvas)
    }

    internal fun drawableFor(state: E?): CardOverlayRenderer? {
        if (state == null) return null
        return stateDrawables?.get(state)
    }

    override fun isStopped(): Boolean {
        return current.get() == null
    }

    /**
     * finally clears current even if the renderer's stop() throws. After that, every call finds no
     * renderer and does nothing.
     */
    override fun stop() {
        try {
            currentDrawable()?.stop()
        } finally {
            current.set(null)
        }
    }

    private fun currentDrawable(): CardOverlayRenderer? {
        return drawableFor(current.get())
    }
}

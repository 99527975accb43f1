// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by a registry): a row whose top (last)
// child slides left, by a horizontal drag or open(), to reveal the child behind it. Only the members the app calls.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told each time the row starts or ends a drag, opens or closes. */
    fun interface DragStateChangeListener {
        fun onDragStateChanged(state: Int)
    }

    /** How many layout passes have run; a helper re-lays out a row that has not had two yet. */
    var layoutCount = 0
        private set
    var isOpened = false
        private set
    private var lockDrag = false
    private var listener: DragStateChangeListener? = null
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val mainView: View? get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutCount++
        mainView?.translationX = if (isOpened) -revealWidth.toFloat() else 0f
    }

    fun setDragStateChangeListener(listener: DragStateChangeListener?) {
        this.listener = listener
    }

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    /** Ends a drag in progress without moving the row. */
    fun abortDrag() {
        dragging = false
    }

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        isOpened = open
        val target = if (open) -revealWidth.toFloat() else 0f
        val view = mainView ?: return
        if (animation) view.animate().translationX(target).start() else view.translationX = target
        listener?.onDragStateChanged(if (open) STATE_OPEN else STATE_CLOSE)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (lockDrag) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = mainView?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > TOUCH_SLOP_PX) {
                dragging = true
                listener?.onDragStateChanged(STATE_DRAGGING)
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        val view = mainView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startTranslation = view.translationX
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                view.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth.toFloat(), 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                moveTo(view.translationX < -revealWidth / 2f, true)
            }
        }
        return true
    }

    companion object {
        const val STATE_CLOSE = 0
        const val STATE_OPEN = 2
        const val STATE_DRAGGING = 4
        private const val TOUCH_SLOP_PX = 16f
    }
}

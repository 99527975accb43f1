// Stand-in for ViewBinderHelper (com.chauthai.swipereveallayout, not served by a registry): keeps each bound row's
// open or closed state by id across recycling, and with openOnlyOne closes the other rows when one opens.
package com.chauthai.swipereveallayout

open class ViewBinderHelper {
    /** Last state of each id (SwipeRevealLayout.STATE_*). */
    protected val states: MutableMap<String, Int> = HashMap()
    /** The row currently bound to each id. */
    protected val layouts: MutableMap<String, SwipeRevealLayout> = HashMap()
    /** Ids whose rows may not be dragged. */
    protected val lockedIds: MutableSet<String> = HashSet()
    var openOnlyOne = false

    fun bind(layout: SwipeRevealLayout, id: String) {
        if (layout.layoutCount < 2) layout.requestLayout()
        layouts.values.remove(layout)
        layouts[id] = layout
        layout.abortDrag()
        layout.setDragStateChangeListener(stateListener(id, layout))
        if (states[id] == SwipeRevealLayout.STATE_OPEN) layout.open(false) else {
            states[id] = SwipeRevealLayout.STATE_CLOSE
            layout.close(false)
        }
        layout.setLockDrag(id in lockedIds)
    }

    /** Records the row's state under id and, with openOnlyOne, closes the other rows when it opens. */
    protected fun stateListener(id: String, layout: SwipeRevealLayout) = SwipeRevealLayout.DragStateChangeListener { state ->
        states[id] = state
        if (openOnlyOne && state == SwipeRevealLayout.STATE_OPEN) {
            for ((otherId, other) in layouts) {
                if (otherId != id && other !== layout && states[otherId] == SwipeRevealLayout.STATE_OPEN) {
                    states[otherId] = SwipeRevealLayout.STATE_CLOSE
                    other.close(true)
                }
            }
        }
    }
}

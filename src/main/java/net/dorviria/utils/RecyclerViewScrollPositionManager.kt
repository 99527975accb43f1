/*
 * Records a RecyclerView's first visible item and its horizontal pixel offset in a pluggable store
 * while scrolling, and scrolls back to them on request. The listener registered at construction
 * writes both values on each scroll event once a store is set. Both paths assume a
 * LinearLayoutManager.
 */
package net.dorviria.utils

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollPositionManager(
    val recyclerView: RecyclerView,
) {
    interface ScrollPositionStore {
        fun getPosition(): Int?
        fun setPosition(position: Int?)
        fun getOffset(): Int?
        fun setOffset(offset: Int?)
    }

    var store: ScrollPositionStore? = null

    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                store?.let { store ->
                    val layoutManager =
                        (this@RecyclerViewScrollPositionManager.recyclerView.layoutManager as LinearLayoutManager)
                    // With nothing visible this is NO_POSITION (-1), so findViewByPosition yields
                    // null and the offset falls back to 0.
                    val position = layoutManager.findFirstVisibleItemPosition()
                    // Horizontal offset of the first visible item, excluding its start margin
                    val offset = layoutManager.findViewByPosition(position)
                        ?.let { it.left - (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart }
                        ?: 0

                    store.setOffset(offset)
                    store.setPosition(position)
                }
            }
        }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun restoreScrollPosition() {
        val store = this.store ?: return
        // Restoring needs both values stored; either one missing means no scroll.
        val position = store.getPosition() ?: return
        val offset = store.getOffset() ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        // A stale position, e.g. 10 with 5 items, is ignored. The stored left edge counts padding,
        // which scrollToPositionWithOffset excludes, so left 40 with padding 16 scrolls with
        // offset 24.
        if (position >= itemCount) return
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(position, offset - recyclerView.paddingLeft)
    }
}

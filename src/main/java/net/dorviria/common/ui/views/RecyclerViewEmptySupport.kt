/*
 * Keeps the empty state in step with the adapter. Setting an adapter moves the observer from the
 * old adapter to the new one. Every count change, threshold change or new empty view runs
 * updateEmptyState, which swaps the visibility of the list and the empty view and then redraws.
 * With no empty view set, onDraw paints the image and text instead.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows an empty state while its adapter holds no more than emptyThreshold items: the empty
 * view when one is set (the list is hidden meanwhile), otherwise the empty image and text drawn in its centre.
 */
class RecyclerViewEmptySupport @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {

    var emptyView: View? = null
        set(value) {
            // Assigning the view applies the current state to it at once.
            field = value
            updateEmptyState()
        }

    /**
     * At 0 only an adapter with no items counts as empty. At 1, an adapter holding a single row
     * still shows the empty state.
     */
    private var emptyThreshold = 0
    internal var emptyText: String? = null
    internal var emptyImage: Drawable? = null
    private val density = context.resources.displayMetrics.density
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF8C8C8C.toInt()
        textSize = 14 * density
        textAlign = Paint.Align.CENTER
    }

    /**
     * Only these callbacks change the item count, so only they can move the count across the
     * threshold.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyState()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyState()
    }

    init {
        // A ViewGroup skips onDraw unless this flag is cleared, and the empty image and text would
        // then never be painted.
        setWillNotDraw(false)
    }

    /**
     * Renamed on the JVM so it does not clash with the property's generated setter.
     */
    @JvmName("setEmptyViewOf")
    fun setEmptyView(view: View?) {
        emptyView = view
    }

    fun setEmptyText(@StringRes resId: Int) {
        emptyText = context.getString(resId)
        invalidate()
    }

    fun setEmptyImage(@DrawableRes resId: Int) {
        emptyImage = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setEmptyThreshold(threshold: Int) {
        emptyThreshold = threshold
        updateEmptyState()
    }

    fun isEmpty(): Boolean = (adapter?.itemCount ?: 0) <= emptyThreshold

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter must drop the observer first, or its changes would keep updating this
        // view.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // With no adapter there is nothing to be empty, so the list stays shown.
        val empty = adapter != null && isEmpty()
        emptyView?.let {
            it.visibility = if (empty) View.VISIBLE else View.GONE
            visibility = if (empty) View.GONE else View.VISIBLE
        }
        invalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // Painting happens only when no empty view is set and the adapter is at or under the
        // threshold.
        if (emptyView != null || adapter == null || !isEmpty()) return
        var y = height / 2f
        emptyImage?.let {
            val w = it.intrinsicWidth.coerceAtLeast(0)
            val h = it.intrinsicHeight.coerceAtLeast(0)
            val left = (width - w) / 2
            // The image is raised by 12 dp to make room for the text below it.
            val top = (height - h) / 2 - (if (emptyText != null) (12 * density).toInt() else 0)
            it.setBounds(left, top, left + w, top + h)
            it.draw(c)
            // With height 400, an image 100 tall and density 2: top = 150 - 24 = 126, so the text
            // baseline is 126 + 100 + 48 = 274.
            y = top + h + 24 * density
        }
        emptyText?.let { c.drawText(it, width / 2f, y, textPaint) }
    }
}

/*
 * Draws a horizontal divider under each RecyclerView item. The drawable comes from the constructor
 * or, when none is given, from the theme's listDivider attribute. getItemOffsets reserves the
 * drawable's intrinsic height below every child, and onDraw paints it across the parent from the
 * left padding plus a start inset to the right padding. With skipLastDivider the last adapter
 * item's space is still reserved but left blank.
 */
package net.dorviria.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import app.util4.DimensionUtils
import util.requireNonNullValue

/**
 * RecyclerView用のDivider
 */
class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    dividerInsetStartDp: Int = 0, // 区切り線の開始位置のパディング、対象のviewと同じ場合0をセット
    private val skipLastDivider: Boolean = false, // 最後のアイテムのDividerを非表示する場合true
    divider: Drawable? = null // xmlで指定が必要な場合、ここを指定
) : ItemDecoration() {

    companion object {
        /**
         * A one-entry array, so the drawable is read back at index 0.
         */
        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }

    private val divider: Drawable
    private val insetStart: Int

    init {
        if (divider == null) {
            val styledAttributes = context.obtainStyledAttributes(ATTRS)
            this.divider = styledAttributes.getDrawable(0).requireNonNullValue()
            // The typed array is recycled once the drawable has been read.
            styledAttributes.recycle()
        } else {
            this.divider = divider
        }
        // Converted once here so onDraw works in pixels.
        insetStart = DimensionUtils.dpToPx(context, dividerInsetStartDp)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        // Applies to every item, including the last one even when skipLastDivider is set.
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        val left = parent.paddingLeft + insetStart
        val right = parent.width - parent.paddingRight
        // Iterates attached children; with skipLastDivider, the child bound to the
        // adapter's last item gets no divider.
        val lastIdx = parent.childCount

        for (i in 0 until lastIdx) {
            val child = parent.getChildAt(i)
            // With 10 items, the child at adapter position 9 is skipped; a child whose position
            // reads as NO_POSITION (-1) still gets a divider.
            if (skipLastDivider && parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}

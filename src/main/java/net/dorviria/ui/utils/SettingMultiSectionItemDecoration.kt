package net.dorviria.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The theme's list divider under each row of a list made of sections: a run of rows of one view
 * type is a section, and no divider is drawn where the next row starts another section or after
 * the last row.
 */
class SettingMultiSectionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    private fun hasDividerBelow(view: View, parent: RecyclerView): Boolean {
        val adapter = parent.adapter ?: return false
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position + 1 >= adapter.itemCount) return false
        return adapter.getItemViewType(position) == adapter.getItemViewType(position + 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val height = divider?.intrinsicHeight ?: 0
        outRect.set(0, 0, 0, if (height > 0 && hasDividerBelow(view, parent)) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerBelow(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}

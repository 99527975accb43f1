package net.dorviria.common.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a horizontal list evenly: [paddingDp] before every item and after the last one, so the
 * gaps between items and at both ends are the same.
 */
class HorizontalPaddingDecoration(context: Context, paddingDp: Int) : RecyclerView.ItemDecoration() {
    private val paddingPx = (paddingDp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = paddingPx
        outRect.right = if (position == state.itemCount - 1) paddingPx else 0
    }
}

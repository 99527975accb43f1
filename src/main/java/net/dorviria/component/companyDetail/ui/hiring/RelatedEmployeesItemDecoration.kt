/*
 * Sets horizontal spacing for the related-employees row. With two or fewer items, each item gets a
 * 16 dp left margin. With more, the first and last items keep a 16 dp outer margin and the items
 * in between are separated by half the screen width left over after the items and both outer
 * margins, but never less than 8 dp.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.util4.DimensionUtils

@StabilityInferred(parameters = 1)
class RelatedEmployeesItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The Rect may carry values from an earlier call, so both sides are cleared before being
        // set.
        outRect.left = 0
        outRect.right = 0
        val endMargin = DimensionUtils.dpToPx(view.context, 16)
        if (state.itemCount <= 2) {
            outRect.left = endMargin
        } else {
            val itemWidth = view.resources.getDimension(R.dimen.related_employees_item_width).toInt()
            // Example: on a 1080 px screen with 3 items of 300 px and a 48 px end margin, 1080 −
            // 900 − 96 = 84, so itemSpace is 42 px.
            val totalMargin = (view.resources.displayMetrics.widthPixels - itemWidth * state.itemCount - endMargin * 2)
            var itemSpace = totalMargin / 2
            val minimumSpace = DimensionUtils.dpToPx(view.context, 8)
            // With many items the leftover space turns negative, and this floor keeps a visible
            // gap between items.
            if (itemSpace < minimumSpace) {
                itemSpace = minimumSpace
            }
            when (parent.getChildViewHolder(view).absoluteAdapterPosition) {
                0 -> outRect.left = endMargin
                // The last item also gets the right-hand end margin, so the scrolled-to end
                // mirrors the start.
                state.itemCount - 1 -> {
                    outRect.left = itemSpace
                    outRect.right = endMargin
                }
                else -> outRect.left = itemSpace
            }
        }
    }
}

package net.dorviria.common.ui.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * カードを画面中央に寄せて表示するためのデコレータ
 *
 * 左側：位置1のカードの左端に leftOffset の隙間を設置
 * 右側：最後のカードが画面中央に来るように右端に rightOffset の隙間を設置
 */
class CardListCenteringDecoration(cardSpacingDp: Float, cardWidthDp: Float): RecyclerView.ItemDecoration() {
    /**
     * Example: at density 1, widthPixels 1080 and cardWidthDp 300 give (1080 - 300) / 2 = 390; integer division
     * drops an odd half.
     */
    private val rightOffset = (Resources.getSystem().displayMetrics.widthPixels - (cardWidthDp * Resources.getSystem().displayMetrics.density).toInt()) / 2
    /**
     * With cardSpacingDp 16 this is 390 - 16 = 374.
     */
    private val leftOffset = rightOffset - (cardSpacingDp * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 0
        outRect.right = 0

        val position = parent.getChildViewHolder(view).adapterPosition

        // With two items position 1 is also the last and gets both leftOffset and
        // rightOffset.
        if (position == 1) outRect.left = leftOffset
        if (position == state.itemCount - 1) outRect.right = rightOffset
    }
}

/*
 * Sizes a spacer row by writing the item's height into the row view's existing layout params,
 * after converting it with DimensionUtils.toPixels.
 */
package app.personDetail.cards

import android.content.Context
import app.persondetail.CardDetailItem
import app.util4.DimensionUtils

class SpacerBinder(
    private val context: Context,
) {
    fun bind(viewHolder: SpacerViewHolder, item: CardDetailItem.ContentSpace) {
        val params = viewHolder.itemView.layoutParams
        params.height = DimensionUtils.toPixels(context, item.height)
    }
}

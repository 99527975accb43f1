/*
 * Binds a career-summary item into an ExpandableViewHolder. The expand icon shows only when the
 * item is editable. One value fills two text views. Click, layout and expand listeners get either
 * this binder or the view holder.
 */
package app.personDetail.cards

import app.actionlog2.ActionLogger
import app.cardimage.doOnGlobalLayout
import app.cardimage.setVisibleOrInvisible
import app.onair.eventshare.ListUpdateHandler
import app.persondetail.CardDetailItem
import callbacks.CardListResultHandler
import ui.editing.EditCareerSummaryView

class ActionLogBinder(
    val actions: EditCareerSummaryView,
    val actionLogger: ActionLogger
) {

    fun bind(viewHolder: ExpandableViewHolder, item: CardDetailItem.CareerSummary) {

        viewHolder.expandIcon.setVisibleOrInvisible(item.isEditable)

        viewHolder.expandIcon.setOnClickListener(EditCareerSummaryClickListener(this))

        // The same value goes to both title2 and department2, so the two views always show
        // identical text.
        val value = item.value
        viewHolder.title2.text = value
        viewHolder.department2.text = value

        viewHolder.title2.doOnGlobalLayout { CardListResultHandler(viewHolder)(this) }

        viewHolder.expandableLayout.setOnClickListener(SettingsClickListener(viewHolder))

        viewHolder.expandableLayout.setOnExpandListener(ListUpdateHandler(viewHolder))
    }
}

package app.personDetail.cards

import app.actionlog2.ActionLogger
import app.cardimage.doOnGlobalLayout
import app.cardimage.setVisibleOrInvisible
import app.onair.eventshare.ListUpdateHandler
import app.persondetail.CardDetailItem
import callbacks.ResultHandler
import menu.PersonDetailMenuClickListener

class ActionLogBinder(
    val actions: PersonDetailMenuClickListener,
    val actionLogger: ActionLogger
) {

    fun bind(viewHolder: ExpandableViewHolder, item: CardDetailItem.CareerSummary) {

        // The edit icon keeps its space but is invisible when not editable, so the row's layout
        // does not shift.
        viewHolder.summaryIcon.setVisibleOrInvisible(item.isEditable)

        viewHolder.summaryIcon.setOnClickListener(EditCareerSummaryClickListener(this))

        val value = item.value
        viewHolder.title.text = value
        // Title and department show the same value.
        viewHolder.department.text = value

        // Layout-dependent work waits for the title's global layout pass.
        viewHolder.title.doOnGlobalLayout(ResultHandler(viewHolder))

        viewHolder.toolbar.setOnClickListener(SettingsClickListener(viewHolder))

        viewHolder.expandableLayout.setOnExpandListener(ListUpdateHandler(viewHolder))
    }
}

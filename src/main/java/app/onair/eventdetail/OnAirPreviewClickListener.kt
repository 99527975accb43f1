/*
 * Click handler in Kotlin function form: it logs the action id when one is present, then passes
 * the preview's event id and the same action id to the binder's actions.
 */
package app.onair.eventdetail

import android.view.View
import app.actionlog.logIfPresent
import preview.EventPreviewItem
import option.Options

class OnAirPreviewClickListener(
    val binder: EventDetailViewBinder,
    val actionId: EventDetailViewBinder.EventDetailActionId?,
    val previewItem: EventPreviewItem
): (View) -> Unit {
    override fun invoke(view: View) {
        binder.actionLogger.logIfPresent(Options.ofNullable(actionId?.actionId))
        binder.actions.onEventClick(previewItem.onAirEventId, actionId)
    }
}

/*
 * Builds Intents that open the on-air report detail screen and the event detail screen, using the
 * Context given at construction. Report intents carry the report id and its feed source as extras
 * under fixed keys. Event detail intents are built by EventDetailActivity.createIntent, either
 * with a channel source or with a notification kind and an optional action id.
 */
package onair.intents

import android.content.Context
import android.content.Intent
import onair4.ChannelType
import feedtype.FeedType
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.onAir.report.DravaTorId
import notifications.NotificationType

class OnAirIntentFactory(
    private val context: Context
) {
    fun createDravaTorIntent(
        dravaTorId: DravaTorId,
        source: FeedType
    ): Intent {
        return Intent(context, DravaTorDetailActivity::class.java)
            .putExtra("EXTRA_KEY_REPORT_ID", dravaTorId)
            .putExtra("EXTRA_KEY_REPORT_SOURCE", source)
    }

    fun createEventDetailIntent(onAirEventId: OnAirEventId, viewType: EventDetailViewType, source: ChannelType): Intent {
        return EventDetailActivity.createIntent(context, onAirEventId, viewType, source = source)
    }

    /**
     * This variant is for screens opened from a message; the action id may be null.
     */
    fun createEventDetailFromMessageIntent(onAirEventId: OnAirEventId, viewType: EventDetailViewType, firebaseMessageKind: NotificationType, id: ActionId?): Intent {
        return EventDetailActivity.createIntent(context, onAirEventId, viewType, firebaseMessageKind, id)
    }
}

/*
 * Handles event clicks from event detail views by passing any action ID to the action logger, then
 * building a default event detail intent through the feature provider and starting it from the
 * held activity.
 */
package ui.editing

import android.app.Activity
import app.actionlog.logIfPresent
import app.actionlog2.ActionLogger
import intents.FeatureProvider
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import onair4.ChannelType
import app.onair.eventdetail.EventDetailViewBinder
import option.Options

class OnAirEventNavigator(
    private val activity: Activity,
    private val activityIntentResolver: FeatureProvider,
    private val actionLogger: ActionLogger
) : EventDetailViewBinder.EventDetailActions {

    override fun onEventClick(
        onAirEventId: OnAirEventId,
        actionId: EventDetailViewBinder.EventDetailActionId?
    ) {
        // Options.ofNullable wraps a missing actionId as an empty value before it reaches
        // logIfPresent.
        actionLogger.logIfPresent(Options.ofNullable(actionId?.actionId))

        // The channel follows the action ID: a click carrying one opens with FeedChannel, while a
        // null actionId opens with NoChannel.
        val intent = activityIntentResolver.knowledgeFeature.createEventDetailIntent(
            onAirEventId,
            EventDetailViewType.Default,
            if (actionId != null) ChannelType.FeedChannel else ChannelType.NoChannel
        )
        activity.startActivity(intent)
    }
}

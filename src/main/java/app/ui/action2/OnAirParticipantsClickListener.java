/*
 * On tap, logs the participant-title action id from the given action id set and then opens the
 * on-air event detail with the participants view, for the event id read from the stored event
 * info.
 */
package app.ui.action2;

import android.view.View;

import app.feed.post.FeedItem;
import app.feed.post.PostItem;
import net.dorviria.domain.actionlog.ActionId;
import net.dorviria.domain.onAir.detail.EventDetailViewType;

public final class OnAirParticipantsClickListener implements View.OnClickListener {
    public final PostItem actionId;
    public final EventPostItemBinder2.ActionIds participantsAction;
    public final EventPostItemBinder2 presenter;

    public OnAirParticipantsClickListener(EventPostItemBinder2.ActionIds actionIds, EventPostItemBinder2 eventPostItemBinder2, FeedItem.OnAirEventInfo onAirEventInfo) {
        this.participantsAction = actionIds;
        this.presenter = eventPostItemBinder2;
        // The event info is held as a post item and read back as event info on click.
        this.actionId = (PostItem) onAirEventInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionId actionId = this.participantsAction.getTapParticipantTitle();
        EventPostItemBinder2 eventPostItemBinder2 = this.presenter;
        // Logging comes first, so the tap is recorded before the detail screen opens.
        eventPostItemBinder2.getActionLogger().log(actionId);
        // The cast back succeeds because the constructor only stores a FeedItem.OnAirEventInfo in
        // this field.
        eventPostItemBinder2.getActions().openOnAirEventDetail(((FeedItem.OnAirEventInfo) this.actionId).getEventId(), EventDetailViewType.ShowParticipants.INSTANCE);
    }
}

/*
 * Handles a tap by handing the action logger and the Option value to ActionPropsKt.logIfPresent,
 * then opening the on-air event detail for the stored event id with the post item actions.
 */
package app.ui.action2;

import android.view.View;

import app.actionlog.ActionPropsKt;
import app.post.PostNavigator;
import net.dorviria.domain.onAir.OnAirEventId;
import option.Option;

public final class OnAirEventJoinClickListener implements View.OnClickListener {
    public final OnAirEventId onAirEventId;
    public final PostItemActionLogging presenter;
    public final Option eventId;

    public OnAirEventJoinClickListener(PostItemActionLogging postItemActionLogging, Option option, OnAirEventId onAirEventId) {
        this.presenter = postItemActionLogging;
        this.eventId = option;
        this.onAirEventId = onAirEventId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PostItemActionLogging postItemActionLogging = this.presenter;
        // Logging is done before navigation, so the log call has already run even if opening the
        // detail fails.
        ActionPropsKt.logIfPresent(postItemActionLogging.actionLogger, this.eventId);
        PostNavigator.OnAirEventNavigation.INSTANCE.openOnAirEventDetail(postItemActionLogging.postItemActions, this.onAirEventId);
    }
}

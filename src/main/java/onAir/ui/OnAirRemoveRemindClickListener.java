/*
 * Click listener for the reminder button on an on-air event. It logs the click, then branches on
 * the reminded flag captured when the listener was built. Set reminders are deleted only if the
 * cancel checker allows it, and otherwise the binder shows a dialog with the reason. Unset
 * reminders are set through the binder's set-remind use case.
 */
package onAir.ui;

import android.view.View;

import java.util.Date;

import net.dorviria.domain.onAir.OnAirEventId;

import app.onair.OnAirEventSourceLoader;

import usecase.ParamUseCase;
import usecase.ProgressType;
import usecase.TwoParamUseCase;

import onair4.EventReminderCancelChecker;

public final class OnAirRemoveRemindClickListener implements View.OnClickListener {
    public final ReminderButtonBinder binder;
    /**
     * Frozen at construction, so a listener built before the reminder state changed still acts on
     * the old state until it is rebuilt.
     */
    public final boolean reminded;
    public final OnAirEventId eventId;
    public final EventReminderCancelChecker cancelChecker;

    public OnAirRemoveRemindClickListener(ReminderButtonBinder reminderButtonBinder, boolean reminded, OnAirEventId onAirEventId, EventReminderCancelChecker eventReminderCancelChecker) {
        this.binder = reminderButtonBinder;
        this.reminded = reminded;
        this.eventId = onAirEventId;
        this.cancelChecker = eventReminderCancelChecker;
    }

    @Override
    public final void onClick(View view) {
        final ReminderButtonBinder reminderButtonBinder = this.binder;
        final boolean reminded = this.reminded;
        final OnAirEventId onAirEventId = this.eventId;
        final EventReminderCancelChecker eventReminderCancelChecker = this.cancelChecker;

        reminderButtonBinder.getActionLogger().logIndex(990001002);
        if (reminded) {
            // Owners and speakers can never cancel; others only until the event starts
            EventReminderCancelChecker.CancelStatus cancelStatus;
            if (!eventReminderCancelChecker.getAsOwner() && !eventReminderCancelChecker.getAsSpeaker()) {
                // Uses the device clock and a strict after: a non-owner clicking at 10:05 for a
                // 10:00 start gets NOT_CANCELABLE_EVENT_STARTED, while exactly 10:00 still counts
                // as cancelable.
                if (new Date().after(eventReminderCancelChecker.getStartAt())) {
                    cancelStatus = EventReminderCancelChecker.CancelStatus.NOT_CANCELABLE_EVENT_STARTED;
                } else {
                    cancelStatus = EventReminderCancelChecker.CancelStatus.CANCELABLE;
                }
            } else {
                cancelStatus = EventReminderCancelChecker.CancelStatus.NOT_CANCELABLE_FOR_OWNER_OR_SPEAKER;
            }
            // Only CANCELABLE reaches the delete call; both refusal statuses fall to the dialog.
            if (cancelStatus == EventReminderCancelChecker.CancelStatus.CANCELABLE) {
                ParamUseCase.DefaultImpls.subscribe(reminderButtonBinder.getDeleteRemindEventUseCase(), onAirEventId, ProgressType.NONE, true);
            } else {
                // The status passed in lets the dialog tell a started event apart from an owner or
                // speaker.
                reminderButtonBinder.getActions().showRemoveRemindProhibitedDialog(cancelStatus);
            }
        } else {
            // Setting a reminder has no cancel check and uses the empty request source.
            TwoParamUseCase.DefaultImpls.subscribe(reminderButtonBinder.getSetRemindEventUseCase(), onAirEventId, OnAirEventSourceLoader.RequestSource.EmptyRequestSource.INSTANCE, ProgressType.NONE, true);
        }
    }
}

/*
 * Click listener for the watch-now action button: it logs a fixed action index through the binder,
 * then subscribes the binder's like-event use case with the on-air event id taken from the
 * WatchNow button.
 */
package onAir.ui;

import android.view.View;

import net.dorviria.domain.onAir.detail.ActionButton;

import usecase.ParamUseCase;

public final class OnAirDetailClickListener implements View.OnClickListener {
    public final EventEntryLikeBinder binder;
    public final ActionButton.WatchNow watchNow;

    public OnAirDetailClickListener(EventEntryLikeBinder eventEntryLikeBinder, ActionButton.WatchNow watchNow) {
        this.binder = eventEntryLikeBinder;
        this.watchNow = watchNow;
    }

    @Override
    public final void onClick(View view) {
        EventEntryLikeBinder eventEntryLikeBinder = this.binder;
        ActionButton.WatchNow watchNow = this.watchNow;
        eventEntryLikeBinder.actionLogger.log(990001014);
        // The event id is read from the captured button at click time, not at construction.
        ParamUseCase.DefaultImpls.subscribe(eventEntryLikeBinder.likeEventUseCase, watchNow.getOnAirEventId());
    }
}

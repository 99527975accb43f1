/*
 * Wraps one on-air event id as a Callable that emits it, wrapped in Some, through the owner's
 * event-share repository and returns Unit. The repository is fetched from the owner on every call.
 */
package app.onair.eventshare;

import java.util.concurrent.Callable;

import kotlin.Unit;

import net.dorviria.domain.onAir.OnAirEventId;

import option.Some;

public final class OnAirEventTask implements Callable {
    public final OnAirSharePostSource owner;

    public final OnAirEventId eventId;

    public OnAirEventTask(OnAirSharePostSource onAirSharePostSource, OnAirEventId onAirEventId) {
        this.owner = onAirSharePostSource;
        this.eventId = onAirEventId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.owner.getCreateEventSharePostItemEventIdRepository().emit(new Some<>(this.eventId));
        return Unit.INSTANCE;
    }
}

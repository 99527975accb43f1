/*
 * Clears the flag held by the observer's feed post state repository and returns Unit; the
 * repository is looked up through the observer at call time, not when the callable is built.
 */
package feed.state;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the repository's flag back to false.
 */
public final class ClearFlagCallable implements Callable {
    public final FeedPostStateObserver observer;

    public ClearFlagCallable(FeedPostStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public final Object call() {
        this.observer.getFeedPostStateRepository().getFlag().setFlag(false);
        return Unit.INSTANCE;
    }
}

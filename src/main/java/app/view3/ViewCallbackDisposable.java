/*
 * Disposable that takes a pending Runnable back from the owner's target through removeCallbacks.
 */
package app.view3;

import app.disposable.Disposable;

public final class ViewCallbackDisposable implements Disposable {

    /**
     * Must be the very instance that was posted, since removal matches it.
     */
    public final Runnable callback;
    public final CallbackScheduler owner;

    public ViewCallbackDisposable(CallbackScheduler owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    // Cancels the callback if it has not run yet.
    @Override
    public final void dispose() {
        this.owner.target.removeCallbacks(this.callback);
    }
}

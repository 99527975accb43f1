/*
 * Wraps one impression log call as a no-argument Kotlin function: invoking it passes the card
 * update item to the binder set's impression logger.
 */
package app.ui.action2;

import app.feed.post.CardUpdatePostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLoadCallback implements Function0 {
    public final CardUpdatePostItem request;
    public final PostItemCardUpdatingBinderSet presenter;

    public ActionLoadCallback(PostItemCardUpdatingBinderSet postItemCardUpdatingBinderSet, CardUpdatePostItem cardUpdatePostItem) {
        this.presenter = postItemCardUpdatingBinderSet;
        this.request = cardUpdatePostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke logs once more; repeat calls are not filtered here.
        this.presenter.postItemImpressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

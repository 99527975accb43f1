/*
 * When invoked, logs an impression of the user post item through the binder set's impression
 * logger, then returns Kotlin's Unit as a Function0 requires; the item and binder set are fixed at
 * construction.
 */
package app.ui.action2;

import app.feed.post.UserPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHideCallback implements Function0 {
    public final UserPostItem request;
    public final PostItemBinderSet presenter;

    public ActionHideCallback(PostItemBinderSet postItemBinderSet, UserPostItem userPostItem) {
        this.presenter = postItemBinderSet;
        this.request = userPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.postItemImpressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

/*
 * Invoking it logs an impression of the current sub card add item through the binders' impression
 * logger and returns Unit; it loads nothing itself. The item and binders are fixed when the
 * callback is built.
 */
package app.ui.action2;

import app.feed.post.CurrentSubCardAddPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAirEventLoadCallback implements Function0 {
    public final CurrentSubCardAddPostItem request;
    public final PostItemCurrentSubCardBinders presenter;

    public OnAirEventLoadCallback(PostItemCurrentSubCardBinders postItemCurrentSubCardBinders, CurrentSubCardAddPostItem currentSubCardAddPostItem) {
        this.presenter = postItemCurrentSubCardBinders;
        this.request = currentSubCardAddPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

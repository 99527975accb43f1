/*
 * When invoked, fetches the impression logger from the second binder set through its getter and
 * logs the service message item's impression with it, then returns Unit.
 */
package app.ui.action2;

import app.feed.post.ServiceMessagePostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAirEventRemoveCallback implements Function0 {
    public final ServiceMessagePostItem request;
    public final PostItemBinderSet2 presenter;

    public OnAirEventRemoveCallback(PostItemBinderSet2 postItemBinderSet2, ServiceMessagePostItem serviceMessagePostItem) {
        this.presenter = postItemBinderSet2;
        this.request = serviceMessagePostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.getPostItemImpressionLogger().logImpression(this.request);
        return Unit.INSTANCE;
    }
}

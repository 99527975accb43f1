/*
 * Each invoke logs an impression of the post share item through the binder holder's impression
 * logger; the holder and item are set once in the constructor and never reassigned, as both fields
 * are final.
 */
package app.ui.action2;

import app.feed.post.PostSharePostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAirEventRefreshCallback implements Function0 {
    public final PostItemBinderHolder presenter;
    public final PostSharePostItem request;

    public OnAirEventRefreshCallback(PostItemBinderHolder postItemBinderHolder, PostSharePostItem postSharePostItem) {
        this.presenter = postItemBinderHolder;
        this.request = postSharePostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

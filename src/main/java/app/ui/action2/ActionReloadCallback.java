/*
 * Invoked as a Kotlin function, it logs an impression of the linked company news item held in
 * action by wrapping the binder's post item impression logger in a new FeedItemImpressionLogger.
 */
package app.ui.action2;

import app.feed.FeedItemImpressionLogger;
import app.feed.post.LinkedCompanyNewsPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionReloadCallback implements Function0<Unit> {
    public final LinkedCompanyNewsPostItem action;
    public final PostItemLinkedCompanyNewsBinder presenter;

    public ActionReloadCallback(PostItemLinkedCompanyNewsBinder postItemLinkedCompanyNewsBinder, LinkedCompanyNewsPostItem linkedCompanyNewsPostItem) {
        this.presenter = postItemLinkedCompanyNewsBinder;
        this.action = linkedCompanyNewsPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        new FeedItemImpressionLogger(this.presenter.getPostItemImpressionLogger()).logImpression(this.action);
        // Returns Unit since the typed Function0<Unit> needs a value.
        return Unit.INSTANCE;
    }
}

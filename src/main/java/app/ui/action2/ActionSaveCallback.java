/*
 * When invoked, passes the loading footer to the post item impression logger held by the load-more
 * dependencies, then returns Kotlin's Unit; both references are fixed at construction.
 */
package app.ui.action2;

import app.feed.post.LoadingFooter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSaveCallback implements Function0 {
    public final PostItemLoadMoreDeps presenter;
    public final LoadingFooter request;

    public ActionSaveCallback(PostItemLoadMoreDeps postItemLoadMoreDeps, LoadingFooter loadingFooter) {
        this.presenter = postItemLoadMoreDeps;
        this.request = loadingFooter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.postItemImpressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

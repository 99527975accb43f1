/*
 * Defers logging of a career summary item's impression: the binder set and item are captured at
 * construction, and each invoke sends the item to the binder set's impression logger.
 */
package app.ui.action2;

import app.feed.post.CareerSummaryPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionOpenCallback implements Function0 {
    public final CareerSummaryPostItem request;
    public final PostItemCareerSummaryBinderSet presenter;

    public ActionOpenCallback(PostItemCareerSummaryBinderSet postItemCareerSummaryBinderSet, CareerSummaryPostItem careerSummaryPostItem) {
        this.presenter = postItemCareerSummaryBinderSet;
        this.request = careerSummaryPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The logger field is read at call time, not at construction.
        this.presenter.postItemImpressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

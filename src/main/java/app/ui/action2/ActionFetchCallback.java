/*
 * When invoked, wraps the binder's post item impression logger in a new FeedItemImpressionLogger
 * and logs an impression of the updated skill tag item.
 */
package app.ui.action2;

import app.feed.FeedItemImpressionLogger;
import app.feed.post.UpdatedSkillTagPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFetchCallback implements Function0<Unit> {
    public final PostItemUpdateSkillBinder presenter;
    public final UpdatedSkillTagPostItem request;

    public ActionFetchCallback(PostItemUpdateSkillBinder postItemUpdateSkillBinder, UpdatedSkillTagPostItem updatedSkillTagPostItem) {
        this.presenter = postItemUpdateSkillBinder;
        this.request = updatedSkillTagPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A fresh wrapper is built on each call, so nothing is cached between invocations.
        new FeedItemImpressionLogger(this.presenter.getPostItemImpressionLogger()).logImpression(this.request);
        return Unit.INSTANCE;
    }
}

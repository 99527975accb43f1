/*
 * Captures a requirement link item shared by a user and the disposable holder that owns the
 * impression logger; invoking it logs the item's impression there.
 */
package app.ui.action2;

import app.feed.post.UserSharedLinkOfRequirementPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionShareCallback implements Function0 {
    public final PostItemDisposableHolder presenter;
    public final UserSharedLinkOfRequirementPostItem request;

    public ActionShareCallback(PostItemDisposableHolder postItemDisposableHolder, UserSharedLinkOfRequirementPostItem userSharedLinkOfRequirementPostItem) {
        this.presenter = postItemDisposableHolder;
        this.request = userSharedLinkOfRequirementPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The logger is read from the holder's field at call time.
        this.presenter.postItemImpressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

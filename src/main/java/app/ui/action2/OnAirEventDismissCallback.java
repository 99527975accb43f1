/*
 * Its only effect when invoked is logging an impression of the shared link post item through the
 * binders' impression logger, after which it returns Kotlin's Unit.
 */
package app.ui.action2;

import app.feed.post.SharedLinkPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAirEventDismissCallback implements Function0 {
    public final SharedLinkPostItem request;
    public final PostItemBinders presenter;

    public OnAirEventDismissCallback(PostItemBinders postItemBinders, SharedLinkPostItem sharedLinkPostItem) {
        this.presenter = postItemBinders;
        this.request = sharedLinkPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

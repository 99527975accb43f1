/*
 * Wraps an update post item and its binders so that invoking the callback logs the item's
 * impression through the binders' impression logger.
 */
package app.ui.action2;

import app.feed.post.NordaTorUpdatePostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAirEventUpdateCallback implements Function0 {
    public final NordaTorUpdatePostItem request;
    public final PostItemNordaTorBinders presenter;

    public OnAirEventUpdateCallback(PostItemNordaTorBinders postItemNordaTorBinders, NordaTorUpdatePostItem nordaTorUpdatePostItem) {
        this.presenter = postItemNordaTorBinders;
        this.request = nordaTorUpdatePostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // No item state is changed; the logger receives the item as stored.
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

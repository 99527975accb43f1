/*
 * A no-argument Kotlin function that logs an impression of the trend news post item through the
 * binder's impression logger.
 */
package app.ui.action2;

import app.feed.post.TrendNewsPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDismissCallback implements Function0 {
    public final TrendNewsPostItem request;
    public final TrendNewsPostItemBinder presenter;

    public ActionDismissCallback(TrendNewsPostItemBinder trendNewsPostItemBinder, TrendNewsPostItem trendNewsPostItem) {
        this.presenter = trendNewsPostItemBinder;
        this.request = trendNewsPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        // Returns Kotlin's Unit because a Function0 must hand back a value even when it only has a
        // side effect.
        return Unit.INSTANCE;
    }
}

/*
 * Typed as Function0<Unit>, it logs an impression of the post item through the binder's impression
 * logger each time it is invoked and returns Unit.
 */
package app.ui.action2;

import app.feed.post.NikkeiPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionUpdateCallback implements Function0<Unit> {
    public final NikkeiPostItem request;
    public final NikkeiPostItemBinder presenter;

    public ActionUpdateCallback(NikkeiPostItemBinder nikkeiPostItemBinder, NikkeiPostItem nikkeiPostItem) {
        this.presenter = nikkeiPostItemBinder;
        this.request = nikkeiPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

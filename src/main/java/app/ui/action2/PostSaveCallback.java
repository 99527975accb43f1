/*
 * Captures a past cards changed item and its binder; each invoke logs the item's impression
 * through the binder's impression logger, and repeat invokes log again.
 */
package app.ui.action2;

import app.feed.post.PastCardsChangedPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostSaveCallback implements Function0 {
    public final PastCardsChangedPostItemBinder presenter;
    public final PastCardsChangedPostItem request;

    public PostSaveCallback(PastCardsChangedPostItemBinder pastCardsChangedPostItemBinder, PastCardsChangedPostItem pastCardsChangedPostItem) {
        this.presenter = pastCardsChangedPostItemBinder;
        this.request = pastCardsChangedPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The logger is read from the binder when invoked.
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

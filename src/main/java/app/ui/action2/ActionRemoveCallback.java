/*
 * Holds a weekly linked users item and its binder so that a later invoke can log the item's
 * impression through the binder's impression logger.
 */
package app.ui.action2;

import app.feed.post.WeeklyLinkedUsersPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRemoveCallback implements Function0 {
    public final WeeklyLinkedUsersPostItem request;
    public final WeeklyLinkedUsersPostItemBinder presenter;

    public ActionRemoveCallback(WeeklyLinkedUsersPostItemBinder weeklyLinkedUsersPostItemBinder, WeeklyLinkedUsersPostItem weeklyLinkedUsersPostItem) {
        this.presenter = weeklyLinkedUsersPostItemBinder;
        this.request = weeklyLinkedUsersPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        // Kotlin's Unit is returned because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}

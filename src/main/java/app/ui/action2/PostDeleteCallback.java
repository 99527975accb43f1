/*
 * Invoking this callback logs an impression of the weekly updated profiles item through the
 * binder's impression logger and returns Kotlin's Unit; it deletes nothing itself.
 */
package app.ui.action2;

import app.feed.post.WeeklyUpdatedProfilesPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostDeleteCallback implements Function0 {
    public final WeeklyUpdatedProfilesPostItem request;
    public final WeeklyUpdatedProfilesPostItemBinder presenter;

    public PostDeleteCallback(WeeklyUpdatedProfilesPostItemBinder weeklyUpdatedProfilesPostItemBinder, WeeklyUpdatedProfilesPostItem weeklyUpdatedProfilesPostItem) {
        this.presenter = weeklyUpdatedProfilesPostItemBinder;
        // Both references are kept for the callback's lifetime, as the fields are final.
        this.request = weeklyUpdatedProfilesPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

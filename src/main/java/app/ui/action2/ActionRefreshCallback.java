/*
 * Logs a joined-company news item's impression through the binder's impression logger whenever
 * invoked.
 */
package app.ui.action2;

import app.feed.post.JoinedCompanyNewsPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRefreshCallback implements Function0 {
    public final JoinedCompanyNewsPostItem request;
    public final CompetitorAndJoinedNewsPostItemBinder presenter;

    public ActionRefreshCallback(CompetitorAndJoinedNewsPostItemBinder competitorAndJoinedNewsPostItemBinder, JoinedCompanyNewsPostItem joinedCompanyNewsPostItem) {
        this.presenter = competitorAndJoinedNewsPostItemBinder;
        this.request = joinedCompanyNewsPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The logger is read from the binder on each call rather than captured, so it must be set
        // by the time this runs.
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

/*
 * When invoked, logs an impression of the company-shared requirement link item through the shared
 * link binder's impression logger and returns Kotlin's Unit, which Function0 needs as a value.
 */
package app.ui.action2;

import app.feed.post.CompanySharedLinkOfRequirementPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostRefreshCallback implements Function0 {
    public final CompanySharedLinkOfRequirementPostItem request;
    public final SharedLinkPostItemBinder presenter;

    public PostRefreshCallback(SharedLinkPostItemBinder sharedLinkPostItemBinder, CompanySharedLinkOfRequirementPostItem companySharedLinkOfRequirementPostItem) {
        this.presenter = sharedLinkPostItemBinder;
        this.request = companySharedLinkOfRequirementPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

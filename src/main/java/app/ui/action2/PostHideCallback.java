/*
 * Used as a no-argument Kotlin function: each invoke logs the company shared link item's
 * impression through the company tag binder's impression logger, then returns Unit, as Function0
 * requires a return value.
 */
package app.ui.action2;

import app.feed.post.CompanySharedLinkPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostHideCallback implements Function0 {
    public final CompanySharedLinkPostItem request;
    public final CompanyTagSharedLinkPostItemBinder presenter;

    public PostHideCallback(CompanyTagSharedLinkPostItemBinder companyTagSharedLinkPostItemBinder, CompanySharedLinkPostItem companySharedLinkPostItem) {
        this.presenter = companyTagSharedLinkPostItemBinder;
        this.request = companySharedLinkPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

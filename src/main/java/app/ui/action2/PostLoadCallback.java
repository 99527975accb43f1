/*
 * Each invoke passes the company post item to the company binder's impression logger and returns
 * Unit; the binder and item are fixed at construction.
 */
package app.ui.action2;

import app.feed.post.CompanyPostItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostLoadCallback implements Function0 {
    public final CompanyPostItemBinder presenter;
    public final CompanyPostItem request;

    public PostLoadCallback(CompanyPostItemBinder companyPostItemBinder, CompanyPostItem companyPostItem) {
        this.presenter = companyPostItemBinder;
        this.request = companyPostItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.presenter.impressionLogger.logImpression(this.request);
        return Unit.INSTANCE;
    }
}

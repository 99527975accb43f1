/*
 * One factory serves two activities, chosen by the kind fixed at construction. Each branch casts
 * the argument to its activity and returns an ActivityMembersInjector2 over the app component,
 * passing 0 for the career summary web view and 1 for the service message detail.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.CareerSummaryWebViewActivity;
import net.dorviria.ui.news.ServiceMessageDetailActivity;

public final class CareerSummaryOrServiceMessageInjectorFactory implements AndroidInjector.Factory {
    // 0 builds the injector for CareerSummaryWebViewActivity, any other value for ServiceMessageDetailActivity
    public final int kind;
    public final AppComponent appComponent;

    public CareerSummaryOrServiceMessageInjectorFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        switch (kind) {
            case 0:
                {
                    CareerSummaryWebViewActivity careerSummaryWebViewActivity = (CareerSummaryWebViewActivity) o;
                    return new ActivityMembersInjector2(appComponent, 0);
                }
            // Any kind other than 0, such as 1 or -5, lands here, so passing a career summary
            // activity to a factory built with kind 1 throws ClassCastException at this cast.
            default:
                {
                    ServiceMessageDetailActivity serviceMessageDetailActivity = (ServiceMessageDetailActivity) o;
                    return new ActivityMembersInjector2(appComponent, 1);
                }
        }
    }
}

/*
 * Extends EditCareerSummaryActivityInjectorFactory and only stores the app component passed to its
 * constructor.
 */
package app.injection3;

import myPage.injection.EditCareerSummaryActivityInjectorFactory;

public final class SubscriptionComponentFactory extends EditCareerSummaryActivityInjectorFactory {
    public final AppComponent appComponent;

    public SubscriptionComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}

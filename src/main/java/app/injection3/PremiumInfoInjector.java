/*
 * Injects the premium info activity through the static setters on PremiumInfoActivityInjector
 * rather than direct field writes. The android injector is set first, then a freshly built
 * contract status use case, then the intent resolver.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivity;
import net.dorviria.component.myPage.ui.settings.PremiumInfoActivityInjector;

public final class PremiumInfoInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        PremiumInfoActivity target = (PremiumInfoActivity) instance;
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target,
                component.createDispatchingActivityInjector());

        // The use case is assembled on every inject from the dispatcher, contract API, local
        // contract store, status sync use case and app context, so each activity gets its own.
        PremiumInfoActivityInjector.setLoadLatestPremiumContractStatusUseCase(target,
                new LoadLatestPremiumContractStatusUseCase(component.dispatcherProvider.get(),
                        component.contractApiBuilder(),
                        AppComponent.contractLocalStore(component),
                        component.userStatusSyncUseCase(),
                        component.getAppContext()));

        PremiumInfoActivityInjector.setActivityIntentResolver(target,
                component.activityIntentResolverProvider.get());
    }

    public final AppComponent component;

    public PremiumInfoInjector(AppComponent component) {
        this.component = component;
    }
}

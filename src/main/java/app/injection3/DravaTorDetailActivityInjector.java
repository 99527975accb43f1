/*
 * Injects DravaTorDetailActivity from the app component. The constructor wraps a
 * ViewModelProvider2 in SingleCheck, so each injector hands out one ProviderFactory, kept from its
 * first get. That factory turns a DravaTorId into a DravaTorDetailViewModelProvider, creating a
 * new flag source, flag sync, sync handler and dependencies object on every call. inject sets the
 * dispatching injector first, then the logger, link factory, banner binder, intent resolver and
 * the cached factory.
 */
package app.injection3;

import onAir.ui.CompanyLogoBinder;
import app.report.career.ApplicationFlagSync;
import app.report.career.DravaTorSyncHandler;
import dravator.DravaTorDependencies;
import dravator.DravaTorFlagSource;
import dagger.android.AndroidInjector;
import deeplink.DeepLinkEnvHolder;
import intent.IntentRouter;
import net.dorviria.component.onair.ui.report.DravaTorDetailActivity;
import net.dorviria.component.onair.ui.report.DravaTorDetailViewModel;
import net.dorviria.domain.onAir.report.DravaTorId;

public final class DravaTorDetailActivityInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Kept per injector; every activity injected through this instance gets the same
     * ProviderFactory.
     */
    public final dagger.internal.Provider<DravaTorDetailViewModel.ProviderFactory> viewModelProvider;

    public static final class ViewModelProvider2<T> implements dagger.internal.Provider<T> {
        public final DravaTorDetailActivityInjector owner;

        public ViewModelProvider2(DravaTorDetailActivityInjector dravaTorDetailActivityInjector) {
            this.owner = dravaTorDetailActivityInjector;
        }

        @Override // fc.d
        public final T get() {
            return (T) new DravaTorDetailViewModel.ProviderFactory() {
                @Override
                public final DravaTorDetailViewModel.DravaTorDetailViewModelProvider createProvider(DravaTorId dravaTorId) {
                    // Nothing is cached here: dravaTorApi() is called twice, the executor provider
                    // twice and the repository provider twice, so each view model provider gets
                    // its own collaborators around the given id.
                    DravaTorFlagSource dravaTorFlagSource = new DravaTorFlagSource(ViewModelProvider2.this.owner.component.dravaTorApi());
                    ApplicationFlagSync applicationFlagSync = new ApplicationFlagSync(ViewModelProvider2.this.owner.component.useCaseExecutorProvider.get(), ViewModelProvider2.this.owner.component.dravaTorApi());
                    DravaTorSyncHandler dravaTorSyncHandler = new DravaTorSyncHandler(ViewModelProvider2.this.owner.component.useCaseExecutorProvider.get(), ViewModelProvider2.this.owner.component.dravaTorRepositoryProvider.get());
                    DravaTorDependencies dravaTorDependencies = new DravaTorDependencies(ViewModelProvider2.this.owner.component.dravaTorRepositoryProvider.get());
                    return new DravaTorDetailViewModel.DravaTorDetailViewModelProvider(dravaTorId, dravaTorFlagSource, applicationFlagSync, dravaTorSyncHandler, dravaTorDependencies);
                }
            };
        }
    }

    public DravaTorDetailActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        // Passing this lets the provider reach the component through the owner; the factory itself
        // is only built on the first get, not here.
        this.viewModelProvider = dagger.internal.SingleCheck.provider(new ViewModelProvider2(this));
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        DravaTorDetailActivity dravaTorDetailActivity = (DravaTorDetailActivity) obj;
        AppComponent appComponent = this.component;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(dravaTorDetailActivity, appComponent.createDispatchingActivityInjector());
        dravaTorDetailActivity.actionLogger = AppComponent.actionLogger(appComponent);
        dravaTorDetailActivity.linkIntentFactory = new IntentRouter(appComponent.activityIntentResolverProvider.get(), new DeepLinkEnvHolder(appComponent.environmentConfigurationProvider.get()), appComponent.environmentConfigurationProvider.get(), AppComponent.linkHandler(appComponent), appComponent.userStatusFlagsHolder(), appComponent.getAppContext());
        // The banner binder wraps the app.presentation CompanyLogoBinder built over the
        // component's image loader.
        dravaTorDetailActivity.fenraBexBannerBinder = new CompanyLogoBinder(new app.presentation.CompanyLogoBinder(appComponent.imageLoader()));
        dravaTorDetailActivity.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        dravaTorDetailActivity.viewModelProviderFactory = this.viewModelProvider.get();
    }
}

/*
 * Fills the fields of one of two activity types from the app component. The switch id given at
 * construction picks the type: 0 selects CareerSummaryWebViewActivity, and every other value
 * selects ServiceMessageDetailActivity. inject casts its argument to that type and installs the
 * component's dispatching activity injector first. It then sets the remaining dependencies, taking
 * shared objects from the component's providers and building new use case objects on every call.
 */
package app.injection3;

import app.background.ProfileSyncUseCase;
import app.card.MyProfileBirthdayUseCase;
import app.news.ServiceMessageRepository;
import app.realm.LiveRealm;
import dagger.android.AndroidInjector;
import deeplink.DeepLinkEnvHolder;
import intent.IntentRouter;
import net.dorviria.component.myPage.ui.CareerSummaryWebViewActivity;
import net.dorviria.ui.news.ServiceMessageDetailActivity;
import net.dorviria.ui.news.ServiceMessageDetailActivityInjector;
import usecase.UseCaseExecutor;

public final class ActivityMembersInjector2 implements AndroidInjector {
    /**
     * Fixed for the life of the injector and read on every inject, so an object of the wrong type
     * makes the cast at the start of the chosen case fail with ClassCastException.
     */
    public final int switchId;
    public final AppComponent component;

    public ActivityMembersInjector2(AppComponent appComponent, int switchId) {
        this.switchId = switchId;
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        switch (this.switchId) {
            case 0:
                CareerSummaryWebViewActivity careerSummaryWebViewActivity = (CareerSummaryWebViewActivity) obj;
                AppComponent appComponent = this.component;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(careerSummaryWebViewActivity, appComponent.createDispatchingActivityInjector());
                careerSummaryWebViewActivity.accountManager = appComponent.accountManagerProvider.get();
                careerSummaryWebViewActivity.environmentConfiguration = appComponent.environmentConfigurationProvider.get();
                UseCaseExecutor useCaseExecutor = appComponent.useCaseExecutorProvider.get();
                LiveRealm liveRealm = appComponent.liveRealmProvider.get();
                // A new ProfileSyncUseCase and MyProfileBirthdayUseCase are built on each inject;
                // only the executor, realm and conditions store come from providers.
                careerSummaryWebViewActivity.reloadMyProfileUseCase = new MyProfileBirthdayUseCase(useCaseExecutor, new ProfileSyncUseCase(liveRealm, appComponent.displayCardConditionsStoreProvider.get(), appComponent.profileApi()));
                return;
            default:
                ServiceMessageDetailActivity serviceMessageDetailActivity = (ServiceMessageDetailActivity) obj;
                AppComponent appComponent2 = this.component;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(serviceMessageDetailActivity, appComponent2.createDispatchingActivityInjector());
                ServiceMessageDetailActivityInjector.setPersonDao(serviceMessageDetailActivity, appComponent2.personDaoProvider.get());
                ServiceMessageDetailActivityInjector.setEnvironmentConfiguration(serviceMessageDetailActivity, appComponent2.environmentConfigurationProvider.get());
                UseCaseExecutor useCaseExecutor2 = appComponent2.useCaseExecutorProvider.get();
                // The activity's load use case is a ServiceMessageRepository, built new around the
                // service message API and the executor.
                ServiceMessageDetailActivityInjector.setLoadServiceMessageUseCase(serviceMessageDetailActivity, new ServiceMessageRepository(appComponent2.serviceMessageApi(), useCaseExecutor2));
                ServiceMessageDetailActivityInjector.setActionLogger(serviceMessageDetailActivity, AppComponent.actionLogger(appComponent2));
                ServiceMessageDetailActivityInjector.setActivityIntentResolver(serviceMessageDetailActivity, appComponent2.activityIntentResolverProvider.get());
                // environmentConfigurationProvider.get() is called twice here, once wrapped in
                // DeepLinkEnvHolder and once passed directly, and the intent resolver provider is
                // read again after the call above.
                ServiceMessageDetailActivityInjector.setLinkIntentFactory(serviceMessageDetailActivity, new IntentRouter(appComponent2.activityIntentResolverProvider.get(), new DeepLinkEnvHolder(appComponent2.environmentConfigurationProvider.get()), appComponent2.environmentConfigurationProvider.get(), AppComponent.linkHandler(appComponent2), appComponent2.userStatusFlagsHolder(), appComponent2.getAppContext()));
                return;
        }
    }
}

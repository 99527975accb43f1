package app.injection3;

import app.actionlog2.ActionLogger;
import app.api.ApiBuilder;
import app.api.EntryFormAuthApi;
import app.api.ErrorHandler;
import dagger.android.AndroidInjector;
import entryauth.EntryOptionAccessTokenUseCase;
import app.entryoption.repository.EntryOptionAccessTokenNetworkRepositoryImpl;
import providers.DoubleCheck;
import providers.ScopedProvider;
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity;
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationViewModel;
import retrofit2.Retrofit;
import app.myprofile2.ProfileStreamSource;
import app.user.UserStatusStore;

/**
 * Fills an EntryOptionAuthorizationActivity's injected fields from the app component. The
 * constructor wraps a nested ViewModelFactoryProvider with DoubleCheck.asScoped, and inject takes
 * the assisted view-model factory from that wrapper. The factory's create(String) assembles the
 * network chain on each call: a Retrofit builder and an error handler feed an ApiBuilder for
 * EntryFormAuthApi, which backs the access-token repository and use case. These, together with the
 * profile stream, the user status store and the action logger, build the view-model factory.
 */
public final class EntryOptionAuthorizationActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ScopedProvider<EntryOptionAuthorizationViewModel.Factory.AssistedFactory> viewModelFactoryProvider;

    public EntryOptionAuthorizationActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider receives this injector while the constructor is still running; this works
        // because the provider reads injector.appComponent only later, inside create, and
        // appComponent is assigned on the line above.
        viewModelFactoryProvider = DoubleCheck.asScoped(new ViewModelFactoryProvider<>(appComponent, this));
    }

    @Override
    public final void inject(Object o) {
        EntryOptionAuthorizationActivity entryOptionAuthorizationActivity = (EntryOptionAuthorizationActivity) o;
        AppComponent appComponent = this.appComponent;
        // The activity's android injector comes from the app component's dispatching activity
        // injector; the later field assignments do not depend on it or on each other.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(entryOptionAuthorizationActivity, appComponent.createDispatchingActivityInjector());
        entryOptionAuthorizationActivity.actionLogger = AppComponent.provideActionLogger(appComponent);
        entryOptionAuthorizationActivity.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // Only the assisted factory is stored here; the view-model factory itself is built only
        // when create(String) is called on it.
        entryOptionAuthorizationActivity.viewModelFactory = viewModelFactoryProvider.get();
    }

    /**
     * Its get() returns a new anonymous AssistedFactory on each call, and that factory's
     * create(String) builds a new ApiBuilder, repository and use case every time it is invoked.
     */
    public static final class ViewModelFactoryProvider<T> implements ScopedProvider<T> {
        public final AppComponent appComponent;
        public final EntryOptionAuthorizationActivityInjector injector;

        public ViewModelFactoryProvider(AppComponent appComponent, EntryOptionAuthorizationActivityInjector injector) {
            this.appComponent = appComponent;
            this.injector = injector;
        }

        @Override
        public final T get() {
            // The cast to T relies on the provider being created with T as the AssistedFactory
            // type, which the injector's field declaration fixes.
            return (T) new EntryOptionAuthorizationViewModel.Factory.AssistedFactory() {
                @Override
                public final EntryOptionAuthorizationViewModel.Factory create(String s) {
                    ViewModelFactoryProvider<T> provider = ViewModelFactoryProvider.this;
                    // The code reads both provider.injector.appComponent and
                    // provider.appComponent; the injector's constructor passes the same component
                    // to both, so they are one object.
                    AppComponent injectorComponent = provider.injector.appComponent;
                    Retrofit.Builder apiClientBuilder = injectorComponent.createApiClientBuilder();
                    Class apiClass = EntryFormAuthApi.class;
                    ErrorHandler errorHandler = injectorComponent.errorHandlerProvider.get();
                    ApiBuilder apiServiceFactory = new ApiBuilder<>(apiClientBuilder, apiClass, errorHandler);
                    EntryOptionAccessTokenNetworkRepositoryImpl entryOptionAccessTokenNetworkRepository = new EntryOptionAccessTokenNetworkRepositoryImpl(apiServiceFactory);
                    EntryOptionAccessTokenUseCase accessTokenUseCase = new EntryOptionAccessTokenUseCase(entryOptionAccessTokenNetworkRepository);
                    AppComponent appComponent = provider.appComponent;
                    ProfileStreamSource profileStreamSource = appComponent.profileStreamSourceProvider.get();
                    UserStatusStore userStatusStore = appComponent.userStatusStoreProvider.get();
                    ActionLogger actionLogger = AppComponent.provideActionLogger(appComponent);
                    // The String argument goes through unchanged as the first argument; nothing
                    // here checks it, so null or empty reaches the view-model factory as given.
                    return new EntryOptionAuthorizationViewModel.Factory(s, accessTokenUseCase, profileStreamSource, userStatusStore, actionLogger);
                }
            };
        }
    }
}

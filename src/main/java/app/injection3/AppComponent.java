package app.injection3;

import android.app.Application;
import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import airship.CustomLandingPageAction;
import airship.CustomLandingPageActionImpl;

import analytics.FirebaseUserIdLogger;

import app.dbencryption.DbEncryptionSettings;
import app.environment.AndroidEnvironmentConfigurationFactory;
import app.environment.EnvironmentConfiguration;
import app.util4.ActivityLifecycleLog;
import app.util4.PackageIntentFactory;

import net.dorviria.datasource.account.EightNewAccountManager;

import observable.store.SingleBuffer;

import usecase.UseCaseExecutor;

import net.dorviria.data.lifecycle.ApplicationLifecycleRepository;
import net.dorviria.utils.CrashlyticsLifecycleLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app-wide component, written out by hand in the shape of the generated one: BaseApplication
 * builds it once with its modules, every binding is a field or method, and the screens' injectors
 * read them. Singletons sit behind DoubleCheck providers; the others are built on each call from
 * their constructors. It is also Hilt's singleton component (the fragment context flag; the
 * retained-component builder, ActivityRetainedCBuilder, joins once the activity component compiles).
 * Bindings are added as the classes that they build come into the build. The application's own
 * members (EightApplicationInjector, through BaseInjectorActivity) follow once EightApplication
 * compiles.
 */
public final class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    public final ApplicationContextModule applicationModule;
    public final NegotiationResult negotiationResult;
    public final stability.markerA.StabilityMarkerB stabilityMarkerB;
    public final injection.binders.EmptyBindings emptyBindings;
    public final app.glide.GlideStabilityMarker glideStabilityMarker;
    public final app.injection2.InjectionHelper injectionHelper;
    public final app.glide.GlideBindings glideBindings;
    public final app.placeholder.PlaceholderA placeholderA;
    public final app.placeholder.PlaceholderC placeholderC;
    public final app.stability2.StabilityMarkerC stabilityMarkerC;
    public final app.misc.MarkerModule markerModule;
    public final app.actionlog2.ActionLogHelper actionLogHelper;
    public final app.stability2.StabilityMarkerB stabilityMarkerB2;
    public final app.support.StabilityModule stabilityModule;
    public final app.stability3.StabilityMarkerA stabilityMarkerA;
    public final app.placeholder.PlaceholderB placeholderB;
    public final app.common.MarkerModule markerModule2;
    public final app.stability2.StabilityMarkerA stabilityMarkerA2;
    public final app.actionlog2.ActionLogStability actionLogStability;
    public final app.marker3.MarkerModule markerModule3;
    public final app.marker3.StabilityMarkerThree stabilityMarkerThree;
    public final app.marker3.StabilityMarkerTwo stabilityMarkerTwo;
    public final app.marker3.StabilityMarkerOne stabilityMarkerOne;
    public final net.dorviria.stability.StabilityMarker stabilityMarker;
    public final app.compose.marker2.StabilityMarker stabilityMarker2;
    public final app.shared.MarkerModule markerModule4;
    public final stability.markerB.StabilityMarkerC stabilityMarkerC2;
    public final app.base.MarkerModule markerModule5;
    public final app.compose.marker.StabilityMarker stabilityMarker3;
    public final stability.markerA.StabilityMarkerA stabilityMarkerA3;
    public final app.stability4.StabilityMarker stabilityMarker4;
    public final app.extra.MarkerModule markerModule6;
    public final app.stability.StabilityHolder stabilityHolder;
    public final app.marker.StabilityMarker stabilityMarker5;
    public final stability.markerB.StabilityMarkerD stabilityMarkerD;
    public final app.stability3.StabilityMarkerB stabilityMarkerB3;
    public final app.runtime.MarkerModule markerModule7;

    public final AppComponent appComponent = this;

    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<DbEncryptionSettings> sqliteEncryptionSettingRepositoryProvider;
    public Provider<ApplicationLifecycleRepository> applicationLifecycleRepositoryProvider;
    public Provider<ActivityLifecycleLog> activityLifecycleLogProvider;
    public Provider<EnvironmentConfiguration> environmentConfigurationProvider;
    public Provider<SingleBuffer> singleBuffer;
    public Provider<UseCaseExecutor> useCaseDispatcherProvider;
    public Provider<UseCaseExecutor> useCaseExecutorProvider;
    public Provider<EightNewAccountManager> accountManagerProvider;
    public Provider<EightNewAccountManager> accountManager;
    /** One landing page action: the application registers its activity callbacks and Airship's setup registers it as an action. */
    public Provider<CustomLandingPageAction> customLandingPageActionProvider;

    public AppComponent(NegotiationResult negotiationResult, stability.markerA.StabilityMarkerB stabilityMarkerB, injection.binders.EmptyBindings emptyBindings, app.glide.GlideStabilityMarker glideStabilityMarker, app.injection2.InjectionHelper injectionHelper, app.glide.GlideBindings glideBindings, app.placeholder.PlaceholderA placeholderA, app.placeholder.PlaceholderC placeholderC, app.stability2.StabilityMarkerC stabilityMarkerC, app.misc.MarkerModule markerModule, app.actionlog2.ActionLogHelper actionLogHelper, app.stability2.StabilityMarkerB stabilityMarkerB2, app.support.StabilityModule stabilityModule, app.stability3.StabilityMarkerA stabilityMarkerA, app.placeholder.PlaceholderB placeholderB, app.common.MarkerModule markerModule2, app.stability2.StabilityMarkerA stabilityMarkerA2, app.actionlog2.ActionLogStability actionLogStability, app.marker3.MarkerModule markerModule3, app.marker3.StabilityMarkerThree stabilityMarkerThree, app.marker3.StabilityMarkerTwo stabilityMarkerTwo, app.marker3.StabilityMarkerOne stabilityMarkerOne, net.dorviria.stability.StabilityMarker stabilityMarker, app.compose.marker2.StabilityMarker stabilityMarker2, app.shared.MarkerModule markerModule4, stability.markerB.StabilityMarkerC stabilityMarkerC2, app.base.MarkerModule markerModule5, app.compose.marker.StabilityMarker stabilityMarker3, stability.markerA.StabilityMarkerA stabilityMarkerA3, app.stability4.StabilityMarker stabilityMarker4, app.extra.MarkerModule markerModule6, app.stability.StabilityHolder stabilityHolder, app.marker.StabilityMarker stabilityMarker5, stability.markerB.StabilityMarkerD stabilityMarkerD, app.stability3.StabilityMarkerB stabilityMarkerB3, app.runtime.MarkerModule markerModule7, ApplicationContextModule applicationModule) {
        this.negotiationResult = negotiationResult;
        this.stabilityMarkerB = stabilityMarkerB;
        this.emptyBindings = emptyBindings;
        this.glideStabilityMarker = glideStabilityMarker;
        this.injectionHelper = injectionHelper;
        this.glideBindings = glideBindings;
        this.placeholderA = placeholderA;
        this.placeholderC = placeholderC;
        this.stabilityMarkerC = stabilityMarkerC;
        this.markerModule = markerModule;
        this.actionLogHelper = actionLogHelper;
        this.stabilityMarkerB2 = stabilityMarkerB2;
        this.stabilityModule = stabilityModule;
        this.stabilityMarkerA = stabilityMarkerA;
        this.placeholderB = placeholderB;
        this.markerModule2 = markerModule2;
        this.stabilityMarkerA2 = stabilityMarkerA2;
        this.actionLogStability = actionLogStability;
        this.markerModule3 = markerModule3;
        this.stabilityMarkerThree = stabilityMarkerThree;
        this.stabilityMarkerTwo = stabilityMarkerTwo;
        this.stabilityMarkerOne = stabilityMarkerOne;
        this.stabilityMarker = stabilityMarker;
        this.stabilityMarker2 = stabilityMarker2;
        this.markerModule4 = markerModule4;
        this.stabilityMarkerC2 = stabilityMarkerC2;
        this.markerModule5 = markerModule5;
        this.stabilityMarker3 = stabilityMarker3;
        this.stabilityMarkerA3 = stabilityMarkerA3;
        this.stabilityMarker4 = stabilityMarker4;
        this.markerModule6 = markerModule6;
        this.stabilityHolder = stabilityHolder;
        this.stabilityMarker5 = stabilityMarker5;
        this.stabilityMarkerD = stabilityMarkerD;
        this.stabilityMarkerB3 = stabilityMarkerB3;
        this.markerModule7 = markerModule7;
        this.applicationModule = applicationModule;
        initialize();
    }

    private void initialize() {
        this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(appComponent, 0));
        this.sqliteEncryptionSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DbEncryptionSettings>(appComponent, 1));
        this.applicationLifecycleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationLifecycleRepository>(appComponent, 2));
        this.activityLifecycleLogProvider = DoubleCheck.provider(new SwitchingProvider<ActivityLifecycleLog>(appComponent, 3));
        this.environmentConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentConfiguration>(appComponent, 4));
        this.singleBuffer = DoubleCheck.provider(new SwitchingProvider<SingleBuffer>(appComponent, 5));
        // The screens read the one executor under both names.
        this.useCaseDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<UseCaseExecutor>(appComponent, 6));
        this.useCaseExecutorProvider = this.useCaseDispatcherProvider;
        this.accountManagerProvider = DoubleCheck.provider(new SwitchingProvider<EightNewAccountManager>(appComponent, 7));
        this.accountManager = this.accountManagerProvider;
        this.customLandingPageActionProvider = DoubleCheck.provider(new SwitchingProvider<CustomLandingPageAction>(appComponent, 8));
    }

    public final Context getAppContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationModule);
    }

    public final Context appContext() {
        return getAppContext();
    }

    public final Application getApplication() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationModule);
    }

    public final EnvironmentConfiguration getEnvironmentConfiguration() {
        return this.environmentConfigurationProvider.get();
    }

    public final PackageIntentFactory packageIntentFactory() {
        return new PackageIntentFactory(getAppContext());
    }

    public final CrashlyticsLifecycleLogger crashlyticsLifecycleLogger() {
        return new CrashlyticsLifecycleLogger(this.activityLifecycleLogProvider.get());
    }

    public final FirebaseUserIdLogger firebaseUserIdLogger() {
        return new FirebaseUserIdLogger(this.firebaseAnalyticsProvider.get());
    }

    /**
     * The class-to-factory map of every activity, fragment, service and worker that dagger-android
     * injects. Its entries are the injector factory providers of this component; a class with no
     * entry cannot be injected, and AndroidInjection then names it in its error.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryMap() {
        MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = MapBuilder.newMapBuilder(0);
        return builder.build();
    }

    /**
     * A new dispatcher over the same map on each call, as DaggerAppCompatActivity and
     * DaggerFragment receive it in their members injection.
     */
    public final DispatchingAndroidInjector<Object> createDispatchingActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return createDispatchingActivityInjector();
    }

    /**
     * No module contributes to the flag, so the set is empty and Hilt keeps its fragment context
     * fix on.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Creates the component's singleton bindings on first use, selected by id.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (this.id) {
                case 0: return (T) FirebaseAnalytics.getInstance(this.component.getAppContext());
                case 1: return (T) new DbEncryptionSettings(this.component.getAppContext());
                case 2: return (T) new ApplicationLifecycleRepository();
                case 3: return (T) new ActivityLifecycleLog();
                case 4: return (T) new AndroidEnvironmentConfigurationFactory(this.component.getAppContext()).create();
                case 5: return (T) new SingleBuffer();
                case 6: return (T) new UseCaseExecutor(this.component.singleBuffer.get());
                // The same instance that code outside the component reaches through getInstance.
                case 7: return (T) EightNewAccountManager.getInstance(this.component.getAppContext());
                case 8: return (T) new CustomLandingPageActionImpl();
                default: throw new AssertionError(this.id);
            }
        }
    }
}

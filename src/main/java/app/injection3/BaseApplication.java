/*
 * Builds and holds the app-wide dependency component and injects the application with it on
 * creation. The component manager is created with the application object but calls its supplier
 * only when a component is first asked for, either through generatedComponent or from onCreate.
 * The supplier makes a new instance of each module the component needs, wraps this application in
 * a context module, and hands them all to the AppComponent constructor. onCreate injects the
 * concrete EightApplication once, guarded by the injected flag, before the platform's own onCreate
 * runs.
 */
package app.injection3;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import net.dorviria.app.EightApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set to true the first time onCreate injects and never reset, so a later onCreate call on the
     * same object skips injection.
     */
    public boolean injected = false;
    /**
     * Built in the field initializer, before any onCreate runs; the anonymous supplier captures
     * BaseApplication.this, so the component it builds is tied to this application instance.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            // Wraps the application itself so the component can hand out the application context;
            // it is built first but passed as the last constructor argument.
            dagger.hilt.android.internal.modules.ApplicationContextModule applicationModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this);
            // Each module below is a fresh instance. Several share a simple name across packages
            // (StabilityMarkerB exists in three), so the types are written fully qualified to keep
            // them apart.
            NegotiationResult negotiationResult = new NegotiationResult();
            stability.markerA.StabilityMarkerB stabilityMarkerB = new stability.markerA.StabilityMarkerB();
            injection.binders.EmptyBindings emptyBindings = new injection.binders.EmptyBindings();
            app.glide.GlideStabilityMarker glideStabilityMarker = new app.glide.GlideStabilityMarker();
            app.injection2.InjectionHelper injectionHelper = new app.injection2.InjectionHelper();
            app.glide.GlideBindings glideBindings = new app.glide.GlideBindings();
            app.placeholder.PlaceholderA placeholderA = new app.placeholder.PlaceholderA();
            app.placeholder.PlaceholderC placeholderC = new app.placeholder.PlaceholderC();
            app.stability2.StabilityMarkerC stabilityMarkerC = new app.stability2.StabilityMarkerC();
            app.misc.MarkerModule markerModule = new app.misc.MarkerModule();
            app.actionlog2.ActionLogHelper actionLogHelper = new app.actionlog2.ActionLogHelper();
            app.stability2.StabilityMarkerB stabilityMarkerB2 = new app.stability2.StabilityMarkerB();
            app.support.StabilityModule stabilityModule = new app.support.StabilityModule();
            app.stability3.StabilityMarkerA stabilityMarkerA = new app.stability3.StabilityMarkerA();
            app.placeholder.PlaceholderB placeholderB = new app.placeholder.PlaceholderB();
            app.common.MarkerModule markerModule2 = new app.common.MarkerModule();
            app.stability2.StabilityMarkerA stabilityMarkerA2 = new app.stability2.StabilityMarkerA();
            app.actionlog2.ActionLogStability actionLogStability = new app.actionlog2.ActionLogStability();
            app.marker3.MarkerModule markerModule3 = new app.marker3.MarkerModule();
            app.marker3.StabilityMarkerThree stabilityMarkerThree = new app.marker3.StabilityMarkerThree();
            app.marker3.StabilityMarkerTwo stabilityMarkerTwo = new app.marker3.StabilityMarkerTwo();
            app.marker3.StabilityMarkerOne stabilityMarkerOne = new app.marker3.StabilityMarkerOne();
            net.dorviria.stability.StabilityMarker stabilityMarker = new net.dorviria.stability.StabilityMarker();
            app.compose.marker2.StabilityMarker stabilityMarker2 = new app.compose.marker2.StabilityMarker();
            app.shared.MarkerModule markerModule4 = new app.shared.MarkerModule();
            stability.markerB.StabilityMarkerC stabilityMarkerC2 = new stability.markerB.StabilityMarkerC();
            app.base.MarkerModule markerModule5 = new app.base.MarkerModule();
            app.compose.marker.StabilityMarker stabilityMarker3 = new app.compose.marker.StabilityMarker();
            stability.markerA.StabilityMarkerA stabilityMarkerA3 = new stability.markerA.StabilityMarkerA();
            app.stability4.StabilityMarker stabilityMarker4 = new app.stability4.StabilityMarker();
            app.extra.MarkerModule markerModule6 = new app.extra.MarkerModule();
            app.stability.StabilityHolder stabilityHolder = new app.stability.StabilityHolder();
            app.marker.StabilityMarker stabilityMarker5 = new app.marker.StabilityMarker();
            stability.markerB.StabilityMarkerD stabilityMarkerD = new stability.markerB.StabilityMarkerD();
            app.stability3.StabilityMarkerB stabilityMarkerB3 = new app.stability3.StabilityMarkerB();
            app.runtime.MarkerModule markerModule7 = new app.runtime.MarkerModule();
            // Arguments are positional and must follow the AppComponent constructor's parameter
            // order exactly: the thirty-six modules in the order built above, then the context
            // module.
            return new AppComponent(negotiationResult, stabilityMarkerB, emptyBindings, glideStabilityMarker, injectionHelper, glideBindings, placeholderA, placeholderC, stabilityMarkerC, markerModule, actionLogHelper, stabilityMarkerB2, stabilityModule, stabilityMarkerA, placeholderB, markerModule2, stabilityMarkerA2, actionLogStability, markerModule3, stabilityMarkerThree, stabilityMarkerTwo, stabilityMarkerOne, stabilityMarker, stabilityMarker2, markerModule4, stabilityMarkerC2, markerModule5, stabilityMarker3, stabilityMarkerA3, stabilityMarker4, markerModule6, stabilityHolder, stabilityMarker5, stabilityMarkerD, stabilityMarkerB3, markerModule7, applicationModule);
        }
    });

    /**
     * Delegates to the manager, so callers get the component the supplier built rather than a new
     * one per call.
     */
    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The casts require the concrete subclass to be an EightApplication and the built
        // component to implement EightApplicationInjector; otherwise a ClassCastException is
        // thrown here.
        if (!this.injected) {
            this.injected = true;
            ((EightApplicationInjector) this.componentManager.generatedComponent()).inject((EightApplication) this);
        }
        // Injection runs before super.onCreate, so injected fields are already set when the
        // platform's onCreate runs.
        super.onCreate();
    }
}

/*
 * Casts the instance to the type its id selects, then assigns that object's fields from the app
 * component. Case 0 also sets the activity's android injector. Case 1 sets only the worker's API
 * builder and app preferences.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.component.worker.launch.PostSmartDeviceWorker;
import net.dorviria.ui.settings.DirectSettingActivity;

/**
 * One injector for two targets, chosen by the id its factories pass: 0 the direct-setting screen
 * (DirectSettingActivitySubcomponentFactory), 1 the worker that registers the device for smart
 * device notifications (PostSmartDeviceWorkerInjectorFactory).
 */
public final class DirectSettingAndWorkerInjector implements AndroidInjector {
    public final AppComponent component;
    public final int id;

    public DirectSettingAndWorkerInjector(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public final void inject(Object instance) {
        // Each case returns as soon as its target is filled, so no case runs into the next one.
        switch (this.id) {
            case 0: {
                DirectSettingActivity activity = (DirectSettingActivity) instance;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.component.createDispatchingActivityInjector());
                activity.premiumStatusStore = this.component.premiumStatusStore();
                activity.feature = AppComponent.provideFeature(this.component);
                return;
            }
            case 1: {
                PostSmartDeviceWorker worker = (PostSmartDeviceWorker) instance;
                worker.apiProvider = this.component.smartDeviceApiBuilder();
                worker.sharedPreferences = this.component.appPreferences();
                return;
            }
            default:
                // An injector constructed with any id other than 0 or 1 throws AssertionError
                // carrying that id on its first inject. The instance is never cast in that case.
                throw new AssertionError(this.id);
        }
    }
}

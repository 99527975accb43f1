/*
 * Builds the notification setting menu fragment's injector by creating it empty and then assigning
 * the app component and the dispatching bindings to its fields.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.news.NotificationSettingMenuDialogFragment;

public final class NotificationSettingMenuInjectorFactory
        implements AndroidInjector.Factory<NotificationSettingMenuDialogFragment> {

    @Override
    public AndroidInjector create(NotificationSettingMenuDialogFragment instance) {
        com.google.android.gms.internal.play_billing.NotificationSettingMenuInjector injector =
                new com.google.android.gms.internal.play_billing.NotificationSettingMenuInjector();
        // Both fields are set before the injector is returned, so callers get one with its
        // dependencies in place. A new injector is made on each call.
        injector.d_4 = component;
        injector.e = dependency;
        return injector;
    }

    public final AppComponent component;

    public final DispatchingInjectorBindings dependency;

    public NotificationSettingMenuInjectorFactory(AppComponent component,
            DispatchingInjectorBindings dependency) {
        this.component = component;
        this.dependency = dependency;
    }
}

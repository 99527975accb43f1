/*
 * Keeps the app component for a NotificationSettingActivityInjectorFactory subclass; the
 * constructor only stores it.
 */
package app.injection3;

import myPage.injection.NotificationSettingActivityInjectorFactory;

public final class ComponentProviderD8 extends NotificationSettingActivityInjectorFactory {
    public final AppComponent appComponent;

    public ComponentProviderD8(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}

/*
 * Keeps the app component for a MailSettingsFragmentInjectorFactory subclass; the constructor only
 * stores it.
 */
package app.injection3;

import myPage.injection.MailSettingsFragmentInjectorFactory;

public final class ComponentProviderA7 extends MailSettingsFragmentInjectorFactory {
    public final AppComponent component;

    public ComponentProviderA7(AppComponent appComponent) {
        this.component = appComponent;
    }
}

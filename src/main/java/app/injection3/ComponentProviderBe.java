/*
 * Keeps the app component for an UploadProfileCardSettingsInjector subclass; the constructor only
 * stores it.
 */
package app.injection3;

import uploadcard.injection.UploadProfileCardSettingsInjector;

public final class ComponentProviderBe extends UploadProfileCardSettingsInjector {
    public final AppComponent component;

    public ComponentProviderBe(AppComponent appComponent) {
        this.component = appComponent;
    }
}

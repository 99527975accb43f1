/*
 * Keeps the app component and an UploadProfileCardSettingsComponent scope for an
 * UploadProfileCardSettingsFirstFragmentInjector subclass; the constructor stores both as given,
 * with no null check.
 */
package app.injection3;

import uploadcard.injection.UploadProfileCardSettingsFirstFragmentInjector;

public final class ComponentProviderDe extends UploadProfileCardSettingsFirstFragmentInjector {
    public final AppComponent component;
    public final UploadProfileCardSettingsComponent scope;

    public ComponentProviderDe(AppComponent appComponent, UploadProfileCardSettingsComponent uploadProfileCardSettingsComponent) {
        this.component = appComponent;
        this.scope = uploadProfileCardSettingsComponent;
    }
}

/*
 * Keeps an UploadProfileCardSettingsComponent scope for a BaseCareerDateSettingsInjector subclass;
 * the scope is stored exactly as passed.
 */
package app.injection3;

import uploadcard.injection.BaseCareerDateSettingsInjector;

public final class ScopedSubcomponentProvider extends BaseCareerDateSettingsInjector {
    public final UploadProfileCardSettingsComponent scope;

    public ScopedSubcomponentProvider(AppComponent appComponent, UploadProfileCardSettingsComponent uploadProfileCardSettingsComponent) {
        this.scope = uploadProfileCardSettingsComponent;
    }
}

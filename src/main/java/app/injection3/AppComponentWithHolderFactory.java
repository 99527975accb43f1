/*
 * Extends UploadProfileCardSettingsSecondCurrentFragmentInjector and keeps two final references
 * assigned in the constructor: the app component and the UploadProfileCardSettingsComponent of the
 * settings flow.
 */
package app.injection3;

import uploadcard.injection.UploadProfileCardSettingsSecondCurrentFragmentInjector;

public final class AppComponentWithHolderFactory extends UploadProfileCardSettingsSecondCurrentFragmentInjector {
    public final AppComponent appComponent;
    public final UploadProfileCardSettingsComponent holder;

    public AppComponentWithHolderFactory(AppComponent appComponent, UploadProfileCardSettingsComponent holder) {
        this.appComponent = appComponent;
        this.holder = holder;
    }
}

/*
 * Extends UploadProfileCardSettingsSecondPastFragmentInjector and keeps two final references
 * assigned in the constructor: the app component and an UploadProfileCardSettingsComponent for the
 * settings flow.
 */
package app.injection3;

import uploadcard.injection.UploadProfileCardSettingsSecondPastFragmentInjector;

public final class AppComponentWithHolderD extends UploadProfileCardSettingsSecondPastFragmentInjector {
    public final AppComponent appComponent;
    public final UploadProfileCardSettingsComponent holder;

    public AppComponentWithHolderD(AppComponent appComponent, UploadProfileCardSettingsComponent holder) {
        this.appComponent = appComponent;
        this.holder = holder;
    }
}

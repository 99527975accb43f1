/*
 * Makes a new SettingCountryActivityInjector over the app component for each
 * SettingCountryActivity; the cast throws ClassCastException for any other object.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity;

public final class SettingCountryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SettingCountryInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        SettingCountryActivity settingCountryActivity = (SettingCountryActivity) obj;
        return new SettingCountryActivityInjector(this.component);
    }
}

/*
 * Returns a new SettingInviteHandler over the app component as the injector for each
 * SettingInviteFragment; anything else fails the cast first.
 */
package app.injection3;

import app.cardscan.photo.SettingInviteHandler;

import dagger.android.AndroidInjector;

import net.dorviria.ui.settings.SettingInviteFragment;

public final class SettingInviteInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public SettingInviteInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        SettingInviteFragment settingInviteFragment = (SettingInviteFragment) obj;
        return new SettingInviteHandler(this.component);
    }
}

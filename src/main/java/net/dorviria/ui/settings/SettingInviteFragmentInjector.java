/*
 * Static setter that hands a preferences object to a SettingInviteFragment by assigning its
 * package-visible field directly.
 */
package net.dorviria.ui.settings;

import app.preferences.AppPreferences;

public final class SettingInviteFragmentInjector {
    public static void setEightSharedPreferences(
            final SettingInviteFragment instance,
            final AppPreferences settings
    ) {
        instance.eightSharedPreferences = settings;
    }
}

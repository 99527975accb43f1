/*
 * Checks by casting that the argument is a ProfileMainCardMenuFragment, throwing
 * ClassCastException otherwise. It then returns a new ProfileMainCardMenuInjector that holds only
 * the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuFragment;

public final class ProfileMainCardMenuFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileMainCardMenuFragmentInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ProfileMainCardMenuFragment fragment = (ProfileMainCardMenuFragment) obj;
        return new ProfileMainCardMenuInjector(this.component);
    }
}

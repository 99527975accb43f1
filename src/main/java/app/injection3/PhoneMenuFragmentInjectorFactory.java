/*
 * Creates a PhoneMenuFragmentMembersInjector for a PhoneMenuFragment, passing along the app
 * component and the FriendCardDetailInjector2 it was built with. The fragment itself is only cast
 * to check its type.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memberModule;

    public PhoneMenuFragmentInjectorFactory(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        this.component = appComponent;
        this.memberModule = friendCardDetailInjector2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        PhoneMenuFragment fragment = (PhoneMenuFragment) obj;
        return new PhoneMenuFragmentMembersInjector(this.component, this.memberModule);
    }
}

/*
 * Fills a PhoneMenuFragment from two sources. Its Android injector comes from the enclosing
 * FriendCardDetailInjector2 rather than the app component, and its actions from the person detail
 * state that FriendCardDetailInjector2 creates. The action logger comes from the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.PhoneMenuFragment;

public final class PhoneMenuFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memberModule;

    public PhoneMenuFragmentMembersInjector(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        this.component = appComponent;
        this.memberModule = friendCardDetailInjector2;
    }

    @Override
    public final void inject(Object obj) {
        PhoneMenuFragment phoneMenuFragment = (PhoneMenuFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(phoneMenuFragment, this.memberModule.buildActivityInjector());
        phoneMenuFragment.actionLogger = AppComponent.actionLoggerOf(this.component);
        phoneMenuFragment.actions = this.memberModule.createPersonDetailState();
    }
}

/*
 * Makes a FriendCardDetailInjector for each FriendCardDetailMenuFragment. It passes on the app
 * component and a FriendCardDetailInjector2 kept from construction, so every injector made here
 * shares those two objects.
 */
package app.injection3;

import app.persondetail.injection.FriendCardDetailMenuFragmentInjectorFactory;
import app.persondetail.injection.FriendCardDetailSharedModule;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;

public final class FriendCardDetailMenuInjectorFactory extends FriendCardDetailMenuFragmentInjectorFactory {
    public final AppComponent component;
    /**
     * Shared by all injectors this factory creates; it is never replaced after construction.
     */
    public final FriendCardDetailInjector2 factory;

    public FriendCardDetailMenuInjectorFactory(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        this.component = appComponent;
        this.factory = friendCardDetailInjector2;
    }

    /**
     * Each call makes a new FriendCardDetailSharedModule, so no module instance is shared between
     * menu fragments. Other types fail the bridge's cast.
     */
    @Override
    public final AndroidInjector create(FriendCardDetailMenuFragment obj) {
        FriendCardDetailMenuFragment friendCardDetailMenuFragment = obj;
        return new FriendCardDetailInjector(this.component, this.factory, new FriendCardDetailSharedModule(), 0);
    }
}

/*
 * Produces memo detail fragment injectors that combine the app component, a friend card detail
 * holder and the module setup passed on each call.
 */
package app.injection3;

import app.persondetail.injection.MemoDetailFragmentInjectorFactory;
import app.persondetail.injection.MemoDetailFragmentModule;
import dagger.android.AndroidInjector;

public final class ScopedInjectorFactory extends MemoDetailFragmentInjectorFactory {

    public final AppComponent component;

    public final FriendCardDetailInjector2 holder;

    public ScopedInjectorFactory(AppComponent component,
            FriendCardDetailInjector2 holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    public final AndroidInjector createInjector(MemoDetailFragmentModule setup) {
        return new MemoDetailFragmentInjector(component, holder, setup);
    }
}

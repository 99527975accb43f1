/*
 * Each create call casts the target to MemoTypeSelectFragment and returns a new
 * MemoTypeSelectFragmentInjector holding the AppComponent and ProfileCardDetailComponent given at
 * construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment;

/**
 * Builds the MemoTypeSelectFragment injector inside ProfileCardDetailComponent. MemoTypeSelectFactoryB
 * does the same inside FriendCardDetailInjector2.
 */
public final class MemoTypeSelectFactory implements AndroidInjector.Factory {
    public final ProfileCardDetailComponent personModule;
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // A target of any other type fails here with ClassCastException, and the fragment is not
        // passed to the injector.
        MemoTypeSelectFragment fragment = (MemoTypeSelectFragment) o;
        return new MemoTypeSelectFragmentInjector(this.component, this.personModule);
    }

    public MemoTypeSelectFactory(AppComponent component, ProfileCardDetailComponent personModule) {
        this.component = component;
        this.personModule = personModule;
    }
}

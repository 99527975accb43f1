/*
 * Each create call casts the target to MemoTypeSelectFragment and returns a new
 * MemoTypeSelectFragmentInjector2 holding the AppComponent and FriendCardDetailInjector2 it was
 * built with.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment;

/**
 * A second entry for MemoTypeSelectFragment, built inside FriendCardDetailInjector2 instead of
 * PersonDetailComponent.
 */
public final class MemoTypeSelectFactoryB implements AndroidInjector.Factory {
    public final FriendCardDetailInjector2 module;
    public final AppComponent component;

    @Override
    public final AndroidInjector<?> create(Object o) {
        // Any other type throws ClassCastException here, and the fragment itself is not forwarded.
        MemoTypeSelectFragment fragment = (MemoTypeSelectFragment) o;
        return new MemoTypeSelectFragmentInjector2(this.component, this.module);
    }

    public MemoTypeSelectFactoryB(AppComponent component, FriendCardDetailInjector2 module) {
        this.component = component;
        this.module = module;
    }
}

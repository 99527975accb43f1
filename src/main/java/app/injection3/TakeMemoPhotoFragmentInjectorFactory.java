/*
 * Hands each TakeMemoPhotoFragment a new TakeMemoPhotoFragmentMembersInjector carrying the app
 * component and the FriendCardDetailInjector2 this factory holds. create takes the typed fragment,
 * so no cast is needed, and the fragment is not passed on.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;

public final class TakeMemoPhotoFragmentInjectorFactory extends app.persondetail.injection.TakeMemoPhotoFragmentInjectorFactory {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memberModule;

    public TakeMemoPhotoFragmentInjectorFactory(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        this.component = appComponent;
        this.memberModule = friendCardDetailInjector2;
    }

    @Override
    public final AndroidInjector create(TakeMemoPhotoFragment obj) {
        TakeMemoPhotoFragment fragment = obj;
        return new TakeMemoPhotoFragmentMembersInjector(this.component, this.memberModule);
    }
}

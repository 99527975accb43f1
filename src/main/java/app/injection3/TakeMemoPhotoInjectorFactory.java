/*
 * Creates a TakeMemoPhotoInjector for each TakeMemoPhotoFragment, passing on the app component and
 * the parent SharedFriendCardDetailComponent stored at construction, so all injectors from one
 * factory share that parent.
 */
package app.injection3;

import app.persondetail.injection.TakeMemoPhotoFragmentInjectorFactory;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;

public final class TakeMemoPhotoInjectorFactory extends TakeMemoPhotoFragmentInjectorFactory {
    public final AppComponent component;
    /**
     * The parent person-detail component, stored as given and handed unchanged to every injector
     * this factory creates.
     */
    public final SharedFriendCardDetailComponent parent;

    public TakeMemoPhotoInjectorFactory(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent) {
        this.component = appComponent;
        this.parent = sharedFriendCardDetailComponent;
    }

    /**
     * Only a TakeMemoPhotoFragment passes the bridge's cast. Each call returns a new injector.
     */
    @Override
    public final AndroidInjector create(TakeMemoPhotoFragment obj) {
        TakeMemoPhotoFragment takeMemoPhotoFragment = obj;
        return new TakeMemoPhotoInjector(this.component, this.parent);
    }
}

/*
 * Creates an app.injection2 TagDeleteFragmentInjector for a TagDeleteFragment, built from the app
 * component and the shared friend-card-detail component stored at construction. The cast throws
 * ClassCastException for any other argument.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;
import app.injection2.TagDeleteFragmentInjector;

public final class TagDeleteFragmentInjectorFactory3 implements AndroidInjector.Factory {
    public final AppComponent component;
    public final SharedFriendCardDetailComponent memberModule;

    public TagDeleteFragmentInjectorFactory3(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent) {
        this.component = appComponent;
        this.memberModule = sharedFriendCardDetailComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TagDeleteFragment fragment = (TagDeleteFragment) obj;
        return new TagDeleteFragmentInjector(this.component, this.memberModule);
    }
}

/*
 * Returns a new TagDeleteFragmentInjector3 for each TagDeleteFragment, built from the app
 * component and the AppActivityComponent kept at construction. This factory and
 * TagDeleteFragmentInjectorFactory3 give the same fragment type different injectors.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.personDetail.TagDeleteFragment;

public final class TagDeleteFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final AppActivityComponent memberModule;

    public TagDeleteFragmentSubcomponentFactory(AppComponent appComponent, ComponentProvider componentProvider, AppActivityComponent appActivityComponent) {
        this.component = appComponent;
        this.memberModule = appActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        TagDeleteFragment fragment = (TagDeleteFragment) obj;
        return new TagDeleteFragmentInjector3(this.component, this.memberModule);
    }
}
